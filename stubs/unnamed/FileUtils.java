package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

// Stand-in for a grab-bag of helpers the code reaches as FileUtils (here: Glide's ImageHeaderParserUtils.getType).
public final class FileUtils {
    private FileUtils() {
    }

    /** Asks each parser in turn for the image type, rewinding the stream between them. */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, InputStream is, Storage arrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new MarkableInputStream(is, arrayPool);
        }
        is.mark(5 * 1024 * 1024);
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = new StreamImageTypeReader(is).getImageType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Lottie: a property's keyframes, read with the given value parser. */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader2 reader, LottieComposition composition,
            ValueParser<T> parser) {
        return AnimatableParsers.parseKeyframes(reader, composition, 1f, parser);
    }

    /** Lottie: a float property, in dp when isDp. */
    @SuppressWarnings("unchecked")
    public static AnimatableFloatValue parseAnimatableFloat(JsonReader2 reader, LottieComposition composition,
            boolean isDp) {
        return new AnimatableFloatValue(AnimatableParsers.parseKeyframes(reader, composition,
                isDp ? AnimatableParsers.dpScale() : 1f, (ValueParser<Float>) FloatScaleEvaluator.INSTANCE));
    }

    /** Lottie: an integer property (opacity). */
    public static AnimatableIntegerValue parseAnimatableInteger(JsonReader2 reader, LottieComposition composition) {
        return new AnimatableIntegerValue(AnimatableParsers.parseKeyframes(reader, composition, 1f,
                AnimatableParsers.INTEGER));
    }

    /** Junk SDK: the folder path ending in one separator. */
    public static String appendSeparator(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    /** Junk SDK: the key a package's cache paths are stored under in the cache rule database. */
    public static String toRoutePath(String packageName) {
        return packageName == null ? "" : packageName.trim();
    }

    /** Junk SDK: a rule key in its stored form, lower case without a trailing separator. */
    public static String normalizePath(String path) {
        String key = path.toLowerCase(java.util.Locale.ROOT);
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }
}
