package unnamed;

/**
 * One threat family of the description table ("desc" in 0.json): its name, score and the Chinese
 * and English description and category texts.
 */
public class ThreatDesc {
    public final String name;
    public int score;
    public String descZh;
    public String descEn;
    public String catZh;
    public String catEn;

    public ThreatDesc(String name) {
        this.name = name;
    }
}
