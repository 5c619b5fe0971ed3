/*
 * Immutable pairing of a string key with a parsed Template.
 */
package app.template;

public class TemplateEntry {

    public TemplateEntry(String str, Template template) {
        this.key = str;
        this.template = template;
    }

    public final String key;
    public final Template template;
}
