package gameplay.casinomobile.navigation;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.List;

/**
 * A fragment whose drawer items FrameActivity puts before its default menus.
 */
public interface MenuFragment {
    List<IDrawerItem> getMenus();
}
