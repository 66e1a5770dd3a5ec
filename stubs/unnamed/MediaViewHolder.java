// Stand-in for the ads SDK's media-content hook of a media view (renamed copy's dependency).
package unnamed;

public class MediaViewHolder {
    public interface Target {
        void applyMediaContent(MediaContent mediaContent);
    }

    public final Target target;

    public MediaViewHolder(Target target) {
        this.target = target;
    }
}
