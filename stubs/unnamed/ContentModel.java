// Stand-in for Lottie's ContentModel (renamed copies' dependency): a parsed shape item that builds its content.
package unnamed;

public interface ContentModel {
    Content toContent(LottieDrawable drawable, BaseLayer layer);
}
