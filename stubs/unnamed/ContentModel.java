package unnamed;

// Stand-in for Lottie's ContentModel (renamed copies' dependency): a parsed shape item that builds its content.
public interface ContentModel {
    Content toContent(LottieDrawable drawable, BaseLayer layer);
}
