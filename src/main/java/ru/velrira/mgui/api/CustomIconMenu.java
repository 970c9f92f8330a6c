/*
 * Public subclass of IconMenu that API users can build and match by type.
 */
package ru.velrira.mgui.api;

import ru.velrira.mgui.internal.IconMenu;

public class CustomIconMenu extends IconMenu {
    public CustomIconMenu(String title, int rows) {
        super(title, rows);
    }
}
