package unnamed;

// Stand-in for Glide's ResourceTranscoder (renamed ResourceTransformation); only the members the copies call.
public interface ResourceTransformation<Z, R> {
    Resource<R> transform(Resource<Z> toTranscode, LoadOptions options);
}
