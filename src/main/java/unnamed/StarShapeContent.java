/*
 * Builds and caches the Android Path for a Lottie polystar, which is either a star or a polygon.
 * The constructor creates keyframe animations for the point count, position, rotation, outer
 * radius and roundness, plus the inner ones for stars only. It hands each animation to the layer
 * and listens to it. Any change clears pathValid and invalidates the drawable, so the next getPath
 * call rebuilds the shape. setContents collects earlier simultaneous trim paths into
 * pathModifiers, which getPath applies after building. addValueCallback routes a property to the
 * matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class StarShapeContent implements PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathVisitor {
    /**
     * Reused for every rebuild and reset first, so callers get the same Path instance each time.
     */
    public final Path path = new Path();
    /**
     * innerRadius and innerRoundness are null unless the type is STAR, so code outside the star
     * path must check for null.
     */
    public final BaseKeyframeAnimation<?, Float> innerRadius;
    public final BaseKeyframeAnimation<?, Float> innerRoundness;
    public final BaseKeyframeAnimation<?, Float> outerRadius;
    public final BaseKeyframeAnimation<?, Float> outerRoundness;
    public final BaseKeyframeAnimation<?, Float> points;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final BaseKeyframeAnimation<?, Float> rotation;
    public final LottieDrawable drawable;
    public final String name;
    public final PolystarShape.PolystarType shapeType;
    public final boolean hidden;
    /**
     * Cache flag: true means path matches the current animation values. onValueChanged clears it.
     */
    public boolean pathValid;
    /**
     * Trim paths that getPath applies to the finished shape; setContents fills it.
     */
    public TrimPathGroup pathModifiers = new TrimPathGroup();

    public StarShapeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, PolystarShape polystarShape) {
        drawable = lottieDrawable;
        name = polystarShape.name;
        shapeType = polystarShape.type;
        hidden = polystarShape.hidden;

        points = polystarShape.points.createAnimation();
        position = polystarShape.position.createAnimation();
        rotation = polystarShape.rotation.createAnimation();
        outerRadius = polystarShape.outerRadius.createAnimation();
        outerRoundness = polystarShape.outerRoundness.createAnimation();
        // A polygon has only one radius, so its inner animations are never created.
        if (shapeType == PolystarShape.PolystarType.STAR) {
            innerRadius = polystarShape.innerRadius.createAnimation();
            innerRoundness = polystarShape.innerRoundness.createAnimation();
        } else {
            innerRadius = null;
            innerRoundness = null;
        }

        baseLayer.addAnimation(points);
        baseLayer.addAnimation(position);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(outerRadius);
        baseLayer.addAnimation(outerRoundness);
        if (shapeType == PolystarShape.PolystarType.STAR) {
            baseLayer.addAnimation(innerRadius);
            baseLayer.addAnimation(innerRoundness);
        }
        // Listening to every animation means any keyframe or callback change ends up in
        // onValueChanged.
        points.listeners.add(this);
        position.listeners.add(this);
        rotation.listeners.add(this);
        outerRadius.listeners.add(this);
        outerRoundness.listeners.add(this);
        if (shapeType == PolystarShape.PolystarType.STAR) {
            innerRadius.listeners.add(this);
            innerRoundness.listeners.add(this);
        }
    }

    @Override
    public void onValueChanged() {
        // Only the flag is cleared here; the rebuild is delayed until the next getPath, and
        // invalidateSelf asks for that redraw.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only TrimPathContent in SIMULTANEOUSLY mode that comes before this shape is taken.
        // Listening to it makes a trim change rebuild the path too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent mergePaths = (TrimPathContent) content;
                if (mergePaths.mode == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    pathModifiers.contents.add(mergePaths);
                    mergePaths.listeners.add(this);
                }
            }
        }
    }

    @Override public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                         KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        // Returns the cached path without recomputing while no value has changed.
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape caches an empty path, so the check above returns it directly until a
        // value changes.
        if (hidden) {
            pathValid = true;
            return path;
        }

        // Ordinal 0 builds a star and 1 builds a polygon, which relies on the declaration order of
        // PolystarType.
        switch (shapeType.ordinal()) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
        }

        // Trims are applied after the shape is closed, so they cut the finished outline.
        path.close();
        pathModifiers.apply(path);
        pathValid = true;
        return path;
    }

    private void createStarPath() {
        // The point count can be fractional, for example 5.5, and that produces a partial point.
        float points = this.points.getValue().floatValue();
        double currentAngle =
                Math.toRadians((rotation != null ? rotation.getValue().floatValue() : 0.0) - 90.0);
        // This is the angle between two outer tips; 5 points give 2π/5, which is 72°.
        float anglePerPoint = (float) (2 * Math.PI / (double) points);
        float halfAnglePerPoint = anglePerPoint / 2f;
        // The fraction of the last point, for example 0.5 for 5.5 points and 0 for a whole number.
        float partialPointAmount = points - (int) points;
        if (partialPointAmount != 0) {
            // Rotates the start so the partial point sits centred. For 5.5 points the step is
            // about 65.45°, its half 32.73°, and the shift is 32.73 × 0.5 ≈ 16.36°.
            currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
        }

        float outerRadius = this.outerRadius.getValue();
        float innerRadius = this.innerRadius.getValue();
        float innerRoundedness = 0;
        if (innerRoundness != null) {
            // Roundness is stored as a percent and scaled to 0..1 here.
            innerRoundedness = innerRoundness.getValue() / 100f;
        }
        float outerRoundedness = 0;
        if (outerRoundness != null) {
            outerRoundedness = outerRoundness.getValue() / 100f;
        }

        float endX;
        float endY;
        float previousX;
        float previousY;

        float partialPointRadius = 0;
        if (partialPointAmount != 0) {
            // The partial point's radius lies between the inner and outer radius by the fraction;
            // 0.5 gives the midpoint. The first move covers only that fraction of half a step.
            partialPointRadius = MathUtils.lerp(innerRadius, outerRadius, partialPointAmount);
            endX =
                    (float) (partialPointRadius * Math.cos(currentAngle));
            endY =
                    (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(endX, endY);
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            // With a whole point count, the path starts on an outer tip.
            endX = (float) (outerRadius * Math.cos(currentAngle));
            endY = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(endX, endY);
            // Move half a point first.
            currentAngle += halfAnglePerPoint;
        }

        // Alternates between the inner and the outer radius, starting on the inner one.
        boolean longSegment = false;
        // One vertex for each inner and each outer corner: 5 points give 10 vertices, and 5.5 give
        // ceil(5.5) × 2 = 12.
        double numPoints = Math.ceil(points) * 2;
        for (int i = 0; i < numPoints; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            previousX = endX;
            previousY = endY;

            float nextHalfAnglePerPoint;
            // With a partial point, the step after the second-to-last vertex is shortened. For 5.5
            // the start is at -73.64°, vertex i sits at -57.27° + 32.73° × i up to i = 10, and the
            // last step of 16.36° lands at about -73.6°, back on the starting point.
            if (partialPointRadius != 0 && i == numPoints - 2) {
                nextHalfAnglePerPoint = anglePerPoint * partialPointAmount / 2f;
            } else {
                nextHalfAnglePerPoint = halfAnglePerPoint;
            }
            if (partialPointRadius != 0 && i == numPoints - 1) {
                // The final vertex uses the partial radius so the outline meets the point where it
                // began.
                radius = partialPointRadius;
            }
            endX = (float) (radius * Math.cos(currentAngle));
            endY = (float) (radius * Math.sin(currentAngle));

            // With both roundness values at zero, straight segments replace the curves.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(endX, endY);
            } else {
                // Each control direction is the radius angle of its vertex minus 90°, which is
                // perpendicular to the line from the centre.
                float cp1Theta =
                        (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(endY, endX) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                // The handle length grows with the radius and roundness of the corner it leaves;
                // with zero roundness it is zero.
                float cp1Length = cp1Radius * cp1Roundedness * 0.47829F;
                float cp1x = cp1Dx * cp1Length;
                float cp1y = cp1Length * cp1Dy;

                float cp2Radius = longSegment ? outerRadius : innerRadius;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp2Length = cp2Radius * cp2Roundedness * 0.47829F;
                float cp2x = cp2Dx * cp2Length;
                float cp2y = cp2Length * cp2Dy;

                if (partialPointAmount != 0) {
                    // The very first point is the partial point.
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        // The endpoint is floating when the number of stars isn't an integer. Interpolate
                        // the end point to account for this.
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                // The first handle sits behind the previous vertex and the second ahead of the new
                // one, both along those perpendicular directions.
                path.cubicTo(previousX - cp1x, previousY - cp1y, endX + cp2x, endY + cp2y, endX, endY);
            }
            currentAngle += nextHalfAnglePerPoint;
            longSegment = !longSegment;
        }

        // The shape is built around the origin and then moved to the animated position.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {
        // The polygon floors a fractional count, so 5.7 gives 5 sides; the polygon never has a
        // partial side.
        int points = (int) Math.floor(this.points.getValue());
        double currentAngle =
                Math.toRadians((rotation != null ? rotation.getValue().floatValue() : 0.0) - 90.0);
        // For example, 6 sides give 60° per vertex.
        float anglePerPoint = (float) (2 * Math.PI / (double) points);
        // The polygon uses only the outer radius and outer roundness.
        float roundedness = this.outerRoundness.getValue() / 100f;
        float radius = outerRadius.getValue();
        float x;
        float y;
        x = (float) (radius * Math.cos(currentAngle));
        y = (float) (radius * Math.sin(currentAngle));
        path.moveTo(x, y);
        // The first vertex is at the top, and the loop then visits the rest.
        currentAngle += anglePerPoint;

        // The loop makes points steps of anglePerPoint, so the last vertex lands at the start
        // angle plus 2π, back where the path began.
        for (int i = 0; i < Math.ceil(points); i++) {
            float previousX = x;
            float previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (roundedness != 0) {
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // The handle is a quarter of radius × roundness; a radius of 100 at 50% gives
                // 12.5.
                float cpLength = radius * roundedness * 0.25F;

                path.cubicTo(previousX - cp1Dx * cpLength, previousY - cp1Dy * cpLength,
                        x + cp2Dx * cpLength, y + cpLength * cp2Dy, x, y);
            } else {
                path.lineTo(x, y);
            }
            currentAngle += anglePerPoint;
        }
        // The polygon, too, is built around the origin and then offset.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override public String getName() {
        return name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (property == LottieProperty.POLYSTAR_POINTS) {
            points.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotation.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POSITION) {
            position.valueCallback = (LottieValueCallback<PointF>) callback;
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadius != null) {
            innerRadius.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadius.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundness != null) {
            innerRoundness.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundness.valueCallback = (LottieValueCallback<Float>) callback;
        }
    }
}
