package unnamed;

/**
 * What a screen's presenter is to its activity (BaseActivity.presenter): the presenters of the
 * desktop boost, desktop cooler and battery result screens.
 */
public interface DesktopBoostView {
}
