// Stand-in for the junk engine's media categories.
package unnamed;

public enum MediaCategory {
    MYAUDIO, AUDIO, MYVIDEO, VIDEO, IMAGE, APP, SMS, CONTACT
}
