package unnamed;

import com.lorlebex.antivirus.storage.filter.entity.ImageFile;

import java.io.File;

/**
 * One entry of a media grid. Social screens use file and selected; the gallery grid uses viewType
 * (1 group header, 2 group footer, 3 image), title (header text), groupIndex and imageFile.
 */
public class GalleryItem {
    public File file;
    public boolean selected;
    public int viewType;
    public String title;
    public int groupIndex;
    public ImageFile imageFile;
}
