/*
 * Holds the data for one tappable home item: a display name, an icon resource, and optionally an
 * id, a definition and an image URL, plus either a route (uri with an args Bundle) or a tag
 * object. The with* methods and forWebView set a field on this same instance and return it, so
 * calls chain after a constructor. Callers read tag or uri/args to decide what a tap does.
 */
package gameplay.casinomobile.home;

import android.os.Bundle;

/**
 * Data for an entry
 */
public class Entry {

    private String id;
    private String name;
    private String definition;
    private int icon;
    private String imageUrl;

    public Bundle args;
    public String uri;
    private Object tag;

    public Entry() {
    }

    /**
     * Upper-cases the name, so "Sports" is stored as "SPORTS", and a null name throws
     * NullPointerException. The four-argument constructor and setName keep the name as given.
     */
    public Entry(String name, int icon) {
        this.name = name.toUpperCase();
        this.icon = icon;
    }

    public Entry(String id, String name, int icon) {
        this.id = id;
        this.name = name.toUpperCase();
        this.icon = icon;
    }

    public Entry(String id, String name, String definition, int icon) {
        this.id = id;
        this.name = name;
        this.definition = definition;
        this.icon = icon;
    }

    /**
     * Points the entry at "/web" and replaces args with a new Bundle holding the fragment name and
     * page URI. It changes this instance rather than making a copy.
     */
    public Entry forWebView(String webViewFragmentName, String webViewPageUri) {
        Bundle args = new Bundle();
        args.putString("PARAMS_FRAGMENT_NAME", webViewFragmentName);
        args.putString("PARAMS_URI", webViewPageUri);

        return this.withUri("/web").withArgs(args);
    }

    public String getDefinition() {
        return definition;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public Object getTag() {
        return tag;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Entry withArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public Entry withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Entry withUri(String uri) {
        this.uri = uri;
        return this;
    }
}
