// Stand-in for Lottie's TrimPathContent (renamed copies' dependency): plays a trim path's values and tells the
// shapes it trims when they change.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final ShapeTrimPath.Type mode;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        name = trimPath.name;
        hidden = trimPath.hidden;
        mode = trimPath.type;
        start = trimPath.start.createAnimation();
        end = trimPath.end.createAnimation();
        offset = trimPath.offset.createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.listeners.add(this);
        end.listeners.add(this);
        offset.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // A trim path takes nothing from its siblings; the shapes after it collect it instead.
    }

    @Override
    public String getName() {
        return name;
    }
}
