/*
 * Supplies a cached fill path built from an animated shape and trimmed by the simultaneous trim
 * paths placed before it. The constructor registers the shape animation with the layer and listens
 * to it. setContents also listens to those trim paths, and a change from either clears pathValid,
 * so the next getPath call rebuilds the path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeFillContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
  public final Path path = new Path();
  public final LottieDrawable drawable;

  public final boolean hidden;

  public final BaseKeyframeAnimation<?, Path> animation;

  public boolean pathValid;
  public TrimPathGroup trimGroup = new TrimPathGroup();

  public ShapeFillContent(
      final LottieDrawable drawable, BaseLayer layer, ShapePath shQPath) {
    this.hidden = shQPath.hidden;
    this.drawable = drawable;
      animation = shQPath.shapeData.createAnimation();
    layer.addAnimation(animation);
    animation.listeners.add(this);
  }

  @Override
  public void onValueChanged() {
    pathValid = false;
    drawable.invalidateSelf();
  }


  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only trim paths in SIMULTANEOUSLY mode join the group; other contents are ignored here.
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).mode == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        TrimPathContent mergePaths = (TrimPathContent) content;
        trimGroup.contents.add(mergePaths);
        mergePaths.listeners.add(this);
      }
    }
  }

  @Override
  public Path getPath() {
    if (pathValid) {
      return path;
    }

    path.reset();

    // A hidden shape yields an empty path, which is cached like any other.
    if (hidden) {
      pathValid = true;
      return path;
    }

    path.set(animation.getValue());
    // Every rebuilt path gets the even-odd fill type before trimming.
    path.setFillType(Path.FillType.EVEN_ODD);
    trimGroup.apply(path);

    pathValid = true;
    return path;
  }
}
