/*
 * Parses an XML stream with an XmlPullParser into a ComponentRegistry, walking start tags in
 * document order and dispatching on each tag's name. Component tags create entries that become the
 * current component. Intent-filter tags open a new IntentFilter on that component, and action,
 * category and data tags fill the most recently opened filter, so the parse depends on filters
 * coming after their component in the stream. Some tags are added to the registry unconditionally
 * and others only when a flag attribute is not true. A non-null stream is closed before returning,
 * and a parse error is logged while the partly filled registry is still returned.
 */
package com.vivo.unionsdk.manifest;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Xml;

import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.IOException;
import java.io.InputStream;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser2 {
    /**
     * 从 XML 输入流中解析出组件注册信息，解析结束后关闭输入流
     */
    public static ComponentRegistry parse(Context context, InputStream is) {
        // A null stream yields null rather than an empty registry, so callers can tell a missing
        // input from an empty one.
        if (null == is)
            return null;
        ComponentRegistry retRegistry = new ComponentRegistry();

        try {
            XmlPullParser parser = Xml.newPullParser();
            // The second argument of setInput is the name of the input encoding used to read the
            // bytes.
            parser.setInput(is, StringDecoderB.decode(new byte[]{}, 238));
            int eventType = parser.getEventType();
            ComponentEntry currentComponent = null;
            IntentFilter currentIntent = null;

            // Every event is visited, but only START_TAG does any work; end tags and text fall
            // through to default.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (StringDecoderB.decode(new byte[]{}, 185).equals(name)) {
                            String pn = parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 67));
                            if (!TextUtils.isEmpty(pn)) {
                                pn = pn.replace(StringDecoderA.decode(new byte[]{}, 162), context.getPackageName());
                            }
                            ActivityEntry activity = new ActivityEntry(pn);
                            // The flag attribute is read with true as the fallback passed to
                            // Helpers.stringToBoolean, so a missing attribute sends the entry to
                            // the active list.
                            if (!Helpers.stringToBoolean(parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 254)), true)) {
                                retRegistry.addInactiveActivity(activity);
                            } else {
                                retRegistry.addActivity(activity);
                                // 取最后一个分隔符之后的资源名并查找其资源 id
                                String resName = parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 240));
                                int resId = 0;
                                if (!TextUtils.isEmpty(resName)) {
                                    // lastIndexOf returns -1 when the separator is absent, so the
                                    // +1 makes the whole name the short name; a name ending in the
                                    // separator gives an empty short name and resId stays 0.
                                    String shortName = resName.substring(resName.lastIndexOf(StringDecoderA.decode(new byte[]{}, 224)) + 1, resName.length());
                                    if (!TextUtils.isEmpty(shortName)) {
                                        resId = context.getResources().getIdentifier(shortName,
                                                StringDecoderB.decode(new byte[]{}, 189),
                                                StringDecoderB.decode(new byte[]{}, 190));
                                    }
                                }
                                // The theme is set even when no resource was found, leaving it at
                                // 0.
                                activity.setTheme(resId);
                            }
                            // The entry becomes current whether it went to the active or the
                            // inactive list, so the filters that follow attach to it either way.
                            currentComponent = activity;

                        } else if (StringDecoderA.decode(new byte[]{}, 85).equals(name)) {
                            // The entry becomes current even when it is not registered, so
                            // following filters still attach to it.
                            currentComponent = new ActivityEntry(parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 158)));
                            if (!Helpers.stringToBoolean(parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 111)), true)) {
                                retRegistry.addFilterActivity((ActivityEntry) currentComponent);
                            }

                        } else if (StringDecoderA.decode(new byte[]{}, 131).equals(name)) {
                            currentComponent = new ComponentEntry(parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 236)));
                            if (!Helpers.stringToBoolean(parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 222)), true)) {
                                retRegistry.addComponent((ComponentEntry) currentComponent);
                            }

                        } else if (StringDecoderA.decode(new byte[]{}, 191).equals(name)) {
                            // Each filter tag creates a fresh IntentFilter, and action, category
                            // and data tags until the next filter tag go into this one.
                            currentIntent = new IntentFilter();
                            ((ActivityEntry) currentComponent).addIntentFilter(currentIntent);

                        } else if (StringDecoderA.decode(new byte[]{}, 112).equals(name)) {
                            String action = parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 238));
                            currentIntent.addAction(action);

                        } else if (StringDecoderB.decode(new byte[]{}, 236).equals(name)) {
                            String category = parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 217));
                            currentIntent.addCategory(category);

                        } else if (StringDecoderB.decode(new byte[]{}, 78).equals(name)) {
                            String data = parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 160));
                            if (!TextUtils.isEmpty(data)) {
                                // The package-name substitution runs only on the scheme, not on
                                // the authority or path read below.
                                data = data.replace(StringDecoderA.decode(new byte[]{}, 11), context.getPackageName());
                                currentIntent.addDataScheme(data);
                            }

                            data = parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 212));
                            if (!TextUtils.isEmpty(data)) {
                                // A null port registers the host alone.
                                currentIntent.addDataAuthority(data, null);
                            }

                            data = parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 146));
                            if (!TextUtils.isEmpty(data)) {
                                // Type 0 is PatternMatcher.PATTERN_LITERAL, so the path must match
                                // exactly.
                                currentIntent.addDataPath(data, 0);
                            }

                        } else if (StringDecoderA.decode(new byte[]{}, 126).equals(name)) {
                            currentComponent = new ComponentEntry(parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 198)));
                            // Added to the registry with no flag check.
                            retRegistry.addRequiredComponent((ComponentEntry) currentComponent);

                        } else if (StringDecoderA.decode(new byte[]{}, 75).equals(name)) {
                            String metaName = parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 209));
                            String metaValue = parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 61));
                            // When the meta name equals this constant, the value in the XML is
                            // ignored and a fixed value is stored instead.
                            if (StringDecoderA.decode(new byte[]{}, 220).equals(metaName)) {
                                metaValue = StringDecoderB.decode(new byte[]{}, 234);
                            }

                            currentComponent = new MetaDataEntry(metaName, metaValue);
                            retRegistry.addMetaData((MetaDataEntry) currentComponent);

                        } else if (StringDecoderB.decode(new byte[]{}, 86).equals(name)) {
                            // As with the other flag checks, the value is stored only when the
                            // flag attribute does not evaluate to true.
                            if (!Helpers.stringToBoolean(parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 29)), true)) {
                                retRegistry.addNamedValue(parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 93)));
                            }

                        } else if (StringDecoderB.decode(new byte[]{}, 48).equals(name)) {
                            if (!Helpers.stringToBoolean(parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 156)), true)) {
                                retRegistry.addListedValue(parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 52)));
                            }

                        } else if (StringDecoderB.decode(new byte[]{}, 36).equals(name)) {
                            if (!Helpers.stringToBoolean(parser.getAttributeValue(null, StringDecoderB.decode(new byte[]{}, 51)), true)) {
                                retRegistry.addFlaggedValue(parser.getAttributeValue(null, StringDecoderA.decode(new byte[]{}, 249)));
                            }
                        }
                        break;

                    default:
                        break;
                }

                // next() advances to the following event; the loop ends at END_DOCUMENT.
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Any exception stops the parse at that point, and the entries collected so far are
            // still returned below.
            LOG.d(StringDecoderB.decode(new byte[]{}, 161), StringDecoderB.decode(new byte[]{}, 88), e);
        } finally {
            try {
                // Closing happens in finally so the stream is released on both success and
                // failure; a close error is ignored.
                is.close();
            } catch (IOException E) {
            }
        }

        return retRegistry;
    }
}
