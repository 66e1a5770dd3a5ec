/*
 * Reads a transform JSON object into an AnimatableTransform. Keys are matched by their index in
 * NAMES, and each known key fills one animatable property; any other key is skipped together with
 * its value. After reading, a property that is static and equal to its identity value becomes
 * null: a (0,0) anchor or position, a zero rotation, skew or skew angle, or a (1,1) scale.
 * Opacity, start opacity and end opacity are passed through as read.
 */
package unnamed;

import android.graphics.PointF;

public class ShapeParser {
    /**
     * The switch below depends on this order: a=0 anchor, p=1 position, s=2 scale, rz=3 and r=4
     * rotation, o=5 opacity, so=6 start opacity, eo=7 end opacity, sk=8 skew, sa=9 skew angle.
     */
    public static JsonReader2.JsonReaderOptions NAMES = JsonReader2.JsonReaderOptions.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    /**
     * The only key read inside the anchor object; its value is the point animation.
     */
    public static JsonReader2.JsonReaderOptions NAME_ONLY = JsonReader2.JsonReaderOptions.of("k");

    public static AnimatableTransform parseShape(
            JsonReader2 reader, LottieComposition composition) {
        AnimatablePointValue anchorPoint = null;
        AnimatableValueSource position = null;
        AnimatableFloatValue rotation = null;
        AnimatableScaleValue scale = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skewAngle = null;
        AnimatableFloatValue skew = null;

        // The members can come inside their own object or straight from the reader's current
        // object. beginObject and endObject are paired only when an object opens here.
        boolean isObject = reader.peek() == JsonReader2.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // The anchor sits in a nested object. This inner loop consumes it fully and
                    // skips unknown keys, and endObject closes it before the outer loop goes on.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(NAME_ONLY)) {
                            case 0:
                                anchorPoint = AnimatableParsers.parsePointValue(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    // The position may be path-based (an AnimatablePathValue), and the zero check
                    // below leaves such a position alone.
                    position = AnimatableParsers.parseValueSource(reader, composition);
                    break;
                case 2:
                    scale = new AnimatableScaleValue(FileUtils.parseKeyframes(reader, composition, ScaleParser.INSTANCE));
                    break;
                case 3:
                    // "rz" records a warning and is then parsed exactly like "r". If both keys
                    // appear, the later one overwrites rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // Fall through.
                case 4:
                    rotation = FileUtils.parseAnimatableFloat(reader, composition, false);

                    // Make sure the rotation has a first keyframe with a start value of 0.
                    if (rotation.keyframes.isEmpty()) {
                        // The keyframe inserted here holds 0 from frame 0 to composition.endFrame,
                        // whether the list was empty or the first start value was null.
                        rotation.keyframes.add(new Keyframe<>(composition, 0f, 0f, null,
                                0f, composition.endFrame));
                    } else if (rotation.keyframes.get(0).startValue == null) {
                        rotation.keyframes.set(
                                0, new Keyframe<>(composition, (Float) 0f, (Float) 0f, null,
                                0f, composition.endFrame));
                    }
                    break;
                case 5:
                    opacity = FileUtils.parseAnimatableInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = FileUtils.parseAnimatableFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = FileUtils.parseAnimatableFloat(reader, composition, false);
                    break;
                case 8:
                    skew = FileUtils.parseAnimatableFloat(reader, composition, false);
                    break;
                case 9:
                    skewAngle = FileUtils.parseAnimatableFloat(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (isObject) {
            reader.endObject();
        }

        // A static anchor at (0,0) is dropped; only the first keyframe's start value is compared.
        if (anchorPoint != null && anchorPoint.isStatic()) {
            Keyframe<PointF> keyframe = anchorPoint.keyframes.get(0);
            if (keyframe.startValue.equals(0f, 0f)) {
                anchorPoint = null;
            }
        }

        // A path-based position is kept even when it is static. The cast is unchecked because
        // getKeyframes is not typed to PointF here.
        if (position != null && !(position instanceof AnimatablePathValue) && position.isStatic()) {
            @SuppressWarnings("unchecked") PointF point = ((Keyframe<PointF>) position.getKeyframes().get(0)).startValue;
            if (point.equals(0f, 0f)) {
                position = null;
            }
        }

        // A static rotation whose first start value is 0 adds nothing, so it is dropped.
        if (rotation != null) {
            if (rotation.isStatic()
                    && rotation.keyframes.get(0).startValue == 0f) {
                rotation = null;
            }
        }

        if (scale != null
                && scale.isStatic()) {
            // Scale is identity only when both x and y are exactly 1; for example, (1,2) is kept.
            ScaleXY permuteValue = scale.keyframes.get(0).startValue;
            if (permuteValue.x == 1f && permuteValue.y == 1f) {
                scale = null;
            }
        }
        // Skew and skew angle follow the same rule: a static 0 is dropped.
        if (skew != null && skew.isStatic() && skew.keyframes.get(0).startValue == 0f) {
            skew = null;
        }
        if (skewAngle != null && skewAngle.isStatic() && skewAngle.keyframes.get(0).startValue == 0f) {
            skewAngle = null;
        }
        // The constructor takes skew before skewAngle; any property that was never read arrives as
        // null.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
