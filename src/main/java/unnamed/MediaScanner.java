/*
 * Scans shared storage for image and video files that belong to a fixed set of app packages, and
 * hands the results to an RxJava Flowable subscriber. For each entry in the activity's package
 * list, a matching switch case passes that app's folders, one after another, to collectMediaFiles.
 * Each call fills the same pair of item lists and the same four total arrays. The lists then go
 * into per-package image and video maps, and the totals go into SocialActivity's static maps keyed
 * by package. When the loop ends, the emitter gets the image map, then the video map, then
 * completion. All of the scanning runs synchronously inside subscribe, so it occupies the thread
 * the subscription runs on until every folder has been visited.
 */
package unnamed;

import com.lorlebex.antivirus.storage.activity.SocialActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits two maps keyed by package name, both of the same generic type. A subscriber can tell them
 * apart only by the order they arrive in: images first, videos second.
 */
public class MediaScanner implements FlowableOnSubscribe<ConcurrentHashMap<String, ArrayList<GalleryItem>>> {
    /**
     * Supplies the package list, the storagePath that every scanned folder is built from, and the
     * collectMediaFiles helper that does the per-folder work.
     */
    public final SocialActivity activity;

    public MediaScanner(SocialActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds both maps from scratch on every subscription, so subscribing again rescans the disk.
     * This method only ever puts into SocialActivity's static maps and never removes from them, so
     * entries for packages scanned earlier but absent from the current list stay behind.
     */
    @Override
    public void subscribe(FlowableEmitter<ConcurrentHashMap<String, ArrayList<GalleryItem>>> resultEmitter) {
        // ConcurrentHashMap rejects null keys and values. Every put here uses a string literal key
        // and a freshly created list, so neither can be null.
        ConcurrentHashMap<String, ArrayList<GalleryItem>> imageMap = new ConcurrentHashMap<String, ArrayList<GalleryItem>>();
        // Separate from imageMap even though each package's image and video lists are filled by
        // the same calls.
        ConcurrentHashMap<String, ArrayList<GalleryItem>> videoMap = new ConcurrentHashMap<String, ArrayList<GalleryItem>>();

        // Package names with no case are skipped. A match scans only its own folders, so a
        // package gets entries only if it is in packageNames.
        for (String packageName : activity.packageNames) {
            // Each case ends with a break, so only the matching case runs.
            switch (packageName) {
                // Two roots are scanned in turn, a folder under storagePath/tencent and then the
                // package's own Android/data folder. Both add into one set of lists and totals, so
                // each stored total covers both roots.
                case "com.tencent.mm": {

                    // New lists for each case, so a package's map entry holds only what its own
                    // roots produced, never items left over from another package.
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    // Single-element arrays let collectMediaFiles write totals the caller reads
                    // back through [0]. The argument order is image size, image count, video
                    // size, video count.
                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    // The same lists and arrays are passed to every call in this case, so each
                    // later call starts from whatever the earlier ones left in them.
                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/tencent/MicroMsg/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // The Android/data path repeats the literal used as the case label and the map
                    // keys. If one copy is edited, the others must match, or the folder scanned
                    // and the key stored under will disagree.
                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "com.tencent.mm" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // put replaces any earlier entry. When a package is listed again, its
                    // fresh lists and totals overwrite the previous ones rather than adding to
                    // them.
                    imageMap.put("com.tencent.mm", itemsImage);
                    videoMap.put("com.tencent.mm", itemsVideo);

                    String mapInfo = "" + imageCounts + "||" + imageSize;

                    // Only the [0] element is stored, boxed into a Long or Integer. Because the
                    // maps are static, these totals outlive this scanner and can be read through
                    // the SocialActivity class by any code.
                    SocialActivity.imageSizes.put("com.tencent.mm", imageSize[0]);
                    SocialActivity.imageCounts.put("com.tencent.mm", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.tencent.mm", videoSize[0]);
                    SocialActivity.videoCounts.put("com.tencent.mm", videoCounts[0]);
                }
                break;
                // Three roots, in order: an app subfolder under Pictures, one under Movies, and
                // the package's Android/data folder. All three add into one pair of lists and one
                // set of totals.
                case "com.facebook.katana": {
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Pictures/Facebook/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Movies/Facebook/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "com.facebook.katana" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // Keyed by the same literal as the case label, so looking up by the
                    // packageNames entry that selected this case finds the entry.
                    imageMap.put("com.facebook.katana", itemsImage);
                    videoMap.put("com.facebook.katana", itemsVideo);

                    SocialActivity.imageSizes.put("com.facebook.katana", imageSize[0]);
                    SocialActivity.imageCounts.put("com.facebook.katana", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.facebook.katana", videoSize[0]);
                    SocialActivity.videoCounts.put("com.facebook.katana", videoCounts[0]);

                }
                break;
                // Five roots, the most of any case: four folders under storagePath/tencent
                // followed by the package's Android/data folder. All five feed one pair of lists,
                // so the stored image and video totals reflect everything the five calls
                // accumulated.
                case "com.tencent.mobileqq": {
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    // Each root is an independent File, so the order of these five calls affects
                    // only the order in which collectMediaFiles sees the shared lists and totals.
                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/tencent/MobileQQ/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/tencent/QQ_Images/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/tencent/QQfile_recv/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/tencent/QWallet/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "com.tencent.mobileqq" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // Stored after all five calls, so the map entry holds the list as it stands
                    // after the last root was scanned.
                    imageMap.put("com.tencent.mobileqq", itemsImage);
                    videoMap.put("com.tencent.mobileqq", itemsVideo);

                    SocialActivity.imageSizes.put("com.tencent.mobileqq", imageSize[0]);
                    SocialActivity.imageCounts.put("com.tencent.mobileqq", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.tencent.mobileqq", videoSize[0]);
                    SocialActivity.videoCounts.put("com.tencent.mobileqq", videoCounts[0]);
                }
                break;
                // Same three-root layout as the earlier three-root case: a Pictures subfolder, a
                // Movies subfolder, then the Android/data folder.
                case "com.facebook.orca": {
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Pictures/Messenger/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);
                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Movies/Messenger/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "com.facebook.orca" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // Each case writes under its own key, so scanning several packages in one pass
                    // never mixes their lists in either map.
                    imageMap.put("com.facebook.orca", itemsImage);
                    videoMap.put("com.facebook.orca", itemsVideo);

                    SocialActivity.imageSizes.put("com.facebook.orca", imageSize[0]);
                    SocialActivity.imageCounts.put("com.facebook.orca", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.facebook.orca", videoSize[0]);
                    SocialActivity.videoCounts.put("com.facebook.orca", videoCounts[0]);
                }
                break;
                // Again three roots in the Pictures, Movies, then Android/data order, feeding one
                // set of lists and totals.
                case "com.twitter.android": {

                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Pictures/Twitter/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Movies/Twitter/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "com.twitter.android" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    imageMap.put("com.twitter.android", itemsImage);
                    videoMap.put("com.twitter.android", itemsVideo);

                    SocialActivity.imageSizes.put("com.twitter.android", imageSize[0]);
                    SocialActivity.imageCounts.put("com.twitter.android", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.twitter.android", videoSize[0]);
                    SocialActivity.videoCounts.put("com.twitter.android", videoCounts[0]);
                }
                break;
                // Two roots: a folder directly under storagePath, then the package's Android/data
                // folder. The total arrays here are not declared final, but they are never
                // reassigned, so they behave the same as in the other cases.
                case "com.snapchat.android": {
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    long[] imageSize = {0};
                    int[] imageCounts = {0};
                    long[] videoSize = {0};
                    int[] videoCounts = {0};

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Snapchat/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "com.snapchat.android" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    imageMap.put("com.snapchat.android", itemsImage);
                    videoMap.put("com.snapchat.android", itemsVideo);

                    SocialActivity.imageSizes.put("com.snapchat.android", imageSize[0]);
                    SocialActivity.imageCounts.put("com.snapchat.android", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.snapchat.android", videoSize[0]);
                    SocialActivity.videoCounts.put("com.snapchat.android", videoCounts[0]);
                }
                break;
                // The only case with a single root, its Android/data folder, so its totals come
                // from one collectMediaFiles call.
                case "jp.naver.line.android": {
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/Android/data/" + "jp.naver.line.android" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // An empty list is still stored when the folder held nothing, so every matched
                    // package always gets an entry in both maps.
                    imageMap.put("jp.naver.line.android", itemsImage);
                    videoMap.put("jp.naver.line.android", itemsVideo);

                    SocialActivity.imageSizes.put("jp.naver.line.android", imageSize[0]);
                    SocialActivity.imageCounts.put("jp.naver.line.android", imageCounts[0]);
                    SocialActivity.videoSizes.put("jp.naver.line.android", videoSize[0]);
                    SocialActivity.videoCounts.put("jp.naver.line.android", videoCounts[0]);
                }
                break;
                // The Android/data folder comes first here, as in the final case, whereas the
                // other two-root cases scan it last.
                case "com.whatsapp": {
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<>();

                    final long[] imageSize = {0};
                    final int[] imageCounts = {0};
                    final long[] videoSize = {0};
                    final int[] videoCounts = {0};

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Android/data/" + "com.whatsapp" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    // This second root is a top-level folder under storagePath, and its finds are
                    // added to the same lists the first call filled.
                    activity.collectMediaFiles(new File(
                                    activity.storagePath + "/WhatsApp/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    imageMap.put("com.whatsapp", itemsImage);
                    videoMap.put("com.whatsapp", itemsVideo);

                    SocialActivity.imageSizes.put("com.whatsapp", imageSize[0]);
                    SocialActivity.imageCounts.put("com.whatsapp", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.whatsapp", videoSize[0]);
                    SocialActivity.videoCounts.put("com.whatsapp", videoCounts[0]);
                }
                break;
                // Weibo is the last case, so it needs no break.
                case "com.sina.weibo": {
                    // Two roots: the Android/data folder first, then the nested sina/weibo folder
                    // under storagePath.
                    final ArrayList<GalleryItem> itemsImage = new ArrayList<GalleryItem>();
                    final ArrayList<GalleryItem> itemsVideo = new ArrayList<GalleryItem>();

                    long[] imageSize = {0};
                    int[] imageCounts = {0};
                    long[] videoSize = {0};
                    int[] videoCounts = {0};

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/Android/data/" + "com.sina.weibo" + "/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    activity.collectMediaFiles(
                            new File(activity.storagePath + "/sina/weibo/"),
                            itemsImage, itemsVideo,
                            imageSize, imageCounts,
                            videoSize, videoCounts);

                    imageMap.put("com.sina.weibo", itemsImage);
                    videoMap.put("com.sina.weibo", itemsVideo);

                    // As in every other case, the four totals are written only after both calls
                    // finish, so readers of the static maps never see a value from just the first
                    // root.
                    SocialActivity.imageSizes.put("com.sina.weibo", imageSize[0]);
                    SocialActivity.imageCounts.put("com.sina.weibo", imageCounts[0]);
                    SocialActivity.videoSizes.put("com.sina.weibo", videoSize[0]);
                    SocialActivity.videoCounts.put("com.sina.weibo", videoCounts[0]);
                }
            }
        }
        // Both maps are emitted even when empty, for example when no listed package matched any
        // case. The maps emitted are the instances built in this method.
        resultEmitter.onNext(imageMap);
        resultEmitter.onNext(videoMap);
        // Completion follows both emissions. If any scan call throws, subscribe ends before either
        // map is emitted, so the subscriber receives neither map.
        resultEmitter.onComplete();
    }
}
