// Stand-in for a cross-promotion ad SDK, kept under its short names (package c.c.a): j is one ad,
// b() its image URL and c() its link.
package c.c.a;

public class j {
    private final String image;
    private final String link;

    j(String image, String link) {
        this.image = image;
        this.link = link;
    }

    public String b() {
        return image;
    }

    public String c() {
        return link;
    }
}
