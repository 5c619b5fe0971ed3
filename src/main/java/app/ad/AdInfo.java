/*
 * Holds ninety-four public string fields that callers read and write directly; toString is its
 * only method. Every field starts as an empty string except infoField87, which starts as "[]", so
 * a reader meets null only if a caller assigns one. Nothing here validates the fields or ties them
 * to each other. Any meaning they have comes from the code that fills them.
 */
package app.ad;

public class AdInfo {
    /**
     * The fields have no volatile marking or locking, so threads that share an instance rely on
     * their own synchronization to see each other's writes.
     */
    public String infoField01 = "";
    public String infoField02 = "";
    public String infoField03 = "";
    public String infoField04 = "";
    public String infoField05 = "";
    public String infoField06 = "";
    public String infoField07 = "";
    public String infoField08 = "";
    public String infoField09 = "";
    public String infoField10 = "";
    public String infoField11 = "";
    public String infoField12 = "";
    public String infoField13 = "";
    public String infoField14 = "";
    public String infoField15 = "";
    public String infoField16 = "";
    public String infoField17 = "";
    public String infoField18 = "";
    public String infoField19 = "";
    public String infoField20 = "";
    public String infoField21 = "";
    public String infoField22 = "";
    public String infoField23 = "";
    public String infoField24 = "";
    public String infoField25 = "";
    public String infoField26 = "";
    public String infoField27 = "";
    public String infoField28 = "";
    public String infoField29 = "";
    public String infoField30 = "";
    public String infoField31 = "";
    public String infoField32 = "";
    public String infoField33 = "";
    public String infoField34 = "";
    public String infoField35 = "";
    public String infoField36 = "";
    public String infoField37 = "";
    public String infoField38 = "";
    public String infoField39 = "";
    public String infoField40 = "";
    public String infoField41 = "";
    public String infoField42 = "";
    public String infoField43 = "";
    public String infoField44 = "";
    public String infoField45 = "";
    public String infoField46 = "";
    public String infoField47 = "";
    public String infoField48 = "";
    public String infoField49 = "";
    public String infoField50 = "";
    public String infoField51 = "";
    public String infoField52 = "";
    public String infoField53 = "";
    public String infoField54 = "";
    public String infoField55 = "";
    public String infoField56 = "";
    public String infoField57 = "";
    public String infoField58 = "";
    public String infoField59 = "";
    public String infoField60 = "";
    public String infoField61 = "";
    public String infoField62 = "";
    public String infoField63 = "";
    public String infoField64 = "";
    public String infoField65 = "";
    public String infoField66 = "";
    public String infoField67 = "";
    public String infoField68 = "";
    public String infoField69 = "";
    public String infoField70 = "";
    public String infoField71 = "";
    public String infoField72 = "";
    public String infoField73 = "";
    public String infoField74 = "";
    public String infoField75 = "";
    public String infoField76 = "";
    public String infoField77 = "";
    public String infoField78 = "";
    public String infoField79 = "";
    public String infoField80 = "";
    public String infoField81 = "";
    public String infoField82 = "";
    public String infoField83 = "";
    public String infoField84 = "";
    public String infoField85 = "";
    public String infoField86 = "";
    /**
     * This is the only field that does not default to an empty string. Its "[]" reads as an empty
     * JSON array if a consumer parses it that way.
     */
    public String infoField87 = "[]";
    public String infoField88 = "";
    public String infoField89 = "";
    public String infoField90 = "";
    public String infoField91 = "";
    public String infoField92 = "";
    public String infoField93 = "";
    public String infoField94 = "";

    @Override
    public String toString() {
        return "";
    }
}
