package unnamed;

/** Told by the social media grids that one item was ticked (+1) or unticked (-1). */
public interface SocialSelectListener {
    void onSelectChanged(int delta);
}
