package unnamed;

// Stand-in for Glide's GenericTransitionOptions (renamed DefaultRequestBuilder): the default, no-animation options.
public final class DefaultRequestBuilder<TranscodeType>
        extends RequestBuilderBase<DefaultRequestBuilder<TranscodeType>, TranscodeType> {
}
