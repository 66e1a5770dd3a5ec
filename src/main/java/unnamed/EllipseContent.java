package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * The type Ellipse content.
 */
public class EllipseContent
		implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathVisitor {

  public final Path path = new Path();
  public final String name;

  public boolean pathValid;
  public final LottieDrawable lottieDrawable;
  public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  public final BaseKeyframeAnimation<?, PointF> positionAnimation;
  public TrimPathGroup trimPath = new TrimPathGroup();
  public final EllipseShape shapeSpec;
  /**
   * Instantiates a new Ellipse content.
   *
   * @param lottieDrawable the lottie drawable
   * @param layer          the layer
   * @param ellipse        the ellipse
   */
  public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, EllipseShape ellipse) {

    name = ellipse.name;
    this.lottieDrawable = lottieDrawable;
    sizeAnimation = ellipse.size.createAnimation();
    positionAnimation = ellipse.position.createAnimation();
    shapeSpec = ellipse;

    layer.addAnimation(sizeAnimation);
    layer.addAnimation(positionAnimation);

    // Any change to size or position now calls onValueChanged, which clears the cached path.
    sizeAnimation.listeners.add(this);
    positionAnimation.listeners.add(this);
  }

  @Override
  public void onValueChanged() {
	final boolean pathValid = false;
    // Marks the cached path stale, so the next getPath rebuilds it.
    this.pathValid = pathValid;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only simultaneous trim paths that come before this content are collected; every other
      // content is ignored.
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).mode == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        TrimPathContent mergePath = (TrimPathContent) content;
        trimPath.contents.add(mergePath);
        // A change to a collected trim path also invalidates this ellipse's path.
        mergePath.listeners.add(this);
      }
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public Path getPath() {
    // While the path is valid the same Path object is returned without rebuilding; callers share
    // it.
    if (pathValid) {
      return path;
    }

    path.reset();
    // A hidden shape yields an empty path, cached as valid until a value changes.
    if (shapeSpec.hidden) {
      final boolean pathValid = true;
      this.pathValid = pathValid;
      return path;
    }

    PointF ellipseSize = sizeAnimation.getValue();
    float halfWidth = ellipseSize.x / 2f;
    float halfHeight = ellipseSize.y / 2f;

    // Control point factor for approximating an ellipse with cubic Bezier curves.
    float ovalMagicNumber = 0.55228f;
    // For example, halfWidth 50 gives cpW of about 27.6.
    float cpW = ovalMagicNumber * halfWidth;
    float cpH = ovalMagicNumber * halfHeight;

    path.reset();
    // Both branches start at the top point. Forward goes right, bottom, left; reversed goes left,
    // bottom, right. The start point and direction determine how trimming measures along the path.
    if (shapeSpec.reversed) {
      path.moveTo(0f, -halfHeight);
      path.cubicTo(0f - cpW, -halfHeight, -halfWidth, 0f - cpH, -halfWidth, 0f);
      path.cubicTo(-halfWidth, 0f + cpH, 0f - cpW, halfHeight, 0f, halfHeight);
      path.cubicTo(0f + cpW, halfHeight, halfWidth, 0f + cpH, halfWidth, 0f);
      path.cubicTo(halfWidth, 0f - cpH, 0f + cpW, -halfHeight, 0f, -halfHeight);
    } else {
      path.moveTo(0f, -halfHeight);
      path.cubicTo(0f + cpW, -halfHeight, halfWidth, 0f - cpH, halfWidth, 0f);
      path.cubicTo(halfWidth, 0f + cpH, 0f + cpW, halfHeight, 0f, halfHeight);
      path.cubicTo(0f - cpW, halfHeight, -halfWidth, 0f + cpH, -halfWidth, 0f);
      path.cubicTo(-halfWidth, 0f - cpH, 0f - cpW, -halfHeight, 0f, -halfHeight);
    }

    PointF position = positionAnimation.getValue();
    // The ellipse is built around the origin, then moved so its centre sits at the animated
    // position.
    path.offset(position.x, position.y);
    path.close();

    // Trimming is applied after the offset and close, to the final outline.
    trimPath.apply(path);

    final boolean pathValid = true;
    this.pathValid = pathValid;
    return path;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    LottieValueCallback<PointF> previousCallback;
    // Properties are compared by identity; any other property is ignored. The callback must
    // produce PointF values, since the cast is unchecked.
    if (property == LottieProperty.ELLIPSE_SIZE) {
      previousCallback = sizeAnimation.valueCallback;
      sizeAnimation.valueCallback = (LottieValueCallback<PointF>) callback;
    } else if (property == LottieProperty.POSITION) {
      previousCallback = positionAnimation.valueCallback;
      positionAnimation.valueCallback = (LottieValueCallback<PointF>) callback;
    }
  }
}
