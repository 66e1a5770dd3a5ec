/*
 * Shared base for popup menus that show a menu through a list adapter: it sizes the list by
 * measuring each item view, reports whether any visible item has an icon, and turns list clicks
 * into menu item actions. Subclasses supply anchoring, gravity, offsets, title and dismiss
 * handling through the abstract setters. The presenter callbacks for item action views are
 * declined by default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class BaseMenuPopup
  implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener
{
  /**
   * Not read or written by any method of this class.
   */
  public Rect epicenterBounds;
  
  // Returns the width of the widest item, or maxAllowedWidth as soon as one item reaches it.
  public static int measureContentWidth(ListAdapter listAdapter, ViewGroup parent, Context context, int maxAllowedWidth)
  {
    // Both specs use mode 0, which is UNSPECIFIED, with size 0, so each item reports its natural
    // width without a limit.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    // The cast requires a plain MenuAdapter here; a HeaderViewListAdapter is unwrapped only in
    // onItemClick.
    MenuAdapter menuAdapter = (MenuAdapter)listAdapter;
    int count = menuAdapter.getCount();
    FrameLayout measureParent = null;
    View itemView = null;
    int maxWidth = 0;
    int itemType = 0;
    int position = 0;
    while (position < count)
    {
      int positionType = menuAdapter.getItemViewType(position);
      // A view is passed back for reuse only while the view type stays the same; a change of type
      // drops it so getView builds a fresh one.
      if (positionType != itemType)
      {
        itemView = null;
        itemType = positionType;
      }
      // One FrameLayout serves as the parent for every getView call and is created lazily, so an
      // empty adapter allocates nothing.
      if (measureParent == null) {
        measureParent = new FrameLayout(context);
      }
      itemView = menuAdapter.getView(position, itemView, measureParent);
      itemView.measure(widthMeasureSpec, heightMeasureSpec);
      int itemWidth = itemView.getMeasuredWidth();
      // With maxAllowedWidth 300 and item widths 120 then 310, the second item returns 300 and the
      // rest are never measured.
      if (itemWidth >= maxAllowedWidth) {
        return maxAllowedWidth;
      }
      if (itemWidth > maxWidth) {
        maxWidth = itemWidth;
      }
      position += 1;
    }
    return maxWidth;
  }
  
  public static boolean hasVisibleIcons(MenuBuilder menu)
  {
    int size = menu.size();
    int i = 0;
    while (i < size)
    {
      MenuItem menuItem = menu.getItem(i);
      // An item counts only if it is both visible and has an icon, so hidden items with icons are
      // ignored and an empty menu gives false.
      if ((menuItem.isVisible()) && (menuItem.getIcon() != null)) {
        return true;
      }
      i += 1;
    }
    return false;
  }
  
  public abstract void addMenu(MenuBuilder menu);
  
  /**
   * Returning false in both action-view callbacks means no item's action view is expanded or
   * collapsed by this presenter.
   */
  @Override
  public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item)
  {
    return false;
  }
  
  @Override
  public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item)
  {
    return false;
  }
  
  @Override
  public void initForMenu(Context context, MenuBuilder menu) {}
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // The list may wrap the menu adapter in a HeaderViewListAdapter; the wrapped MenuAdapter
    // supplies the menu, while the item is read from the outer adapter so the position counts any
    // headers.
    ListAdapter listAdapter = (ListAdapter)adapterView.getAdapter();
    MenuAdapter menuAdapter;
    if (listAdapter instanceof HeaderViewListAdapter) {
      menuAdapter = (MenuAdapter)((HeaderViewListAdapter)listAdapter).getWrappedAdapter();
    } else {
      menuAdapter = (MenuAdapter)listAdapter;
    }
    // The flag is 0 when icons are shown and 4 otherwise; with the default shouldShowIcons it is
    // always 0 unless a subclass overrides it.
    menuAdapter.getAdapterMenu().performItemAction((MenuItem)listAdapter.getItem(position), this, shouldShowIcons() ? 0 : 4);
  }
  
  public abstract void setAnchorView(View anchor);
  
  public abstract void setForceShowIcon(boolean forceShow);
  
  public abstract void setGravity(int gravity);
  
  public abstract void setHorizontalOffset(int offset);
  
  public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
  
  public abstract void setShowTitle(boolean showTitle);
  
  public abstract void setVerticalOffset(int offset);
  
  public boolean shouldShowIcons()
  {
    return true;
  }
}
