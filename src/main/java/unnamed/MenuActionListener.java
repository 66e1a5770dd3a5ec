/*
 * Callback pair a menu uses to report an item being selected or checked.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionListener {

	public void onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);

	public void onMenuItemChecked(MenuBuilder mb, MenuItem mi);

}
