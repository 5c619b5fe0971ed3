/*
 * Builds layout elements from an XML pull parser and keeps them as a list of media controls that
 * can be shown, hidden, resized and played together. parseUntilEndTag reads parser events and
 * hands each known start tag to a handler from tagHandlers. Each element handler builds an
 * element, lets it parse its own tag, attaches it to the current group or else to the host, and
 * appends it to items. A group must be set before parsing for elements to be routed into it; start
 * and setActive then act on every collected item.
 */
package app.layout.loader;

import app.layout.element.FrameElement;
import app.layout.element.ImageNumberElement;
import app.layout.element.GroupElement;
import app.layout.element.ElementContainer;
import app.layout.element.TextElement;
import app.layout.element.ImageElement;

import app.callback.Converter;
import app.callback.MediaControls;
import app.render.RenderContext;
import scene.TriggerElement;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class LayoutLoader {
	
	public RenderContext context;
	public ElementContainer host;
	/**
	 * Holds elements in the order they were parsed; failed parses are never added.
	 */
	public ArrayList<MediaControls> items;
	/**
	 * When non-null, new elements attach here instead of to host; readGroup never changes it.
	 */
	public GroupElement group;
	/**
	 * At most one trigger is kept; each Trigger tag replaces the previous one.
	 */
	public TriggerElement trigger;
	public boolean active;
	/**
	 * Keys are matched exactly against tag names, so "image" would not match "Image".
	 */
	public HashMap<String, Converter<XmlPullParser, Void>> tagHandlers;
	
	public LayoutLoader(RenderContext context) {
		
		this.context = context;
		// Captured once, so a later change to context.container is not seen here.
		this.host = context.container;
		this.items = new ArrayList<MediaControls>();
		
		// The map must exist before parseUntilEndTag, which looks up handlers in it.
		registerTagHandlers();
	}
	
	public final void registerTagHandlers() {
		tagHandlers = new HashMap<String, Converter<XmlPullParser, Void>>();
		
		tagHandlers.put("Image", new Converter<XmlPullParser, Void>() {
			@Override
			public Void convert(XmlPullParser parser) {
				readImage(parser);
				return null;
			}
		});
		tagHandlers.put("Frame", new Converter<XmlPullParser, Void>() {
			@Override
			public Void convert(XmlPullParser parser) {
				readFrame(parser);
				return null;
			}
		});
		tagHandlers.put("Text", new Converter<XmlPullParser, Void>() {
			@Override
			public Void convert(XmlPullParser parser) {
				readText(parser);
				return null;
			}
		});
		tagHandlers.put("ImageNumber", new Converter<XmlPullParser, Void>() {
			@Override
			public Void convert(XmlPullParser parser) {
				readImageNumber(parser);
				return null;
			}
		});
		tagHandlers.put("Group", new Converter<XmlPullParser, Void>() {
			@Override
			public Void convert(XmlPullParser parser) {
				readGroup(parser);
				return null;
			}
		});
		tagHandlers.put("Trigger", new Converter<XmlPullParser, Void>() {
			@Override
			public Void convert(XmlPullParser parser) {
				readTrigger(parser);
				return null;
			}
		});
	}
	
	public void setGroup(GroupElement group) {
		this.group = group;
	}
	
	// Stops (true) or restarts (false) every item, resets both levels and marks the loader inactive.
	public void setActive(boolean value) {
		for(MediaControls item: items) {
			if(value)
				item.stop();
			else 
				item.play();
			item.setAlpha(0.0f);
			item.setScale(0.0f);
		}
		active = false;
	}
	
	public void start() {
		for(MediaControls item: items) {
			// Items become fully visible at normal scale but are left paused.
			item.setAlpha(1.0f);
			item.setScale(1.0f);
			item.pause();
		}
		if(trigger != null)
			trigger.activate();
		active = true;
	}
	
	public final void readTrigger(XmlPullParser pullParser) {
		trigger = new TriggerElement(context);
		// A failed parse sets trigger to null, so an earlier valid trigger is lost too.
		if(!trigger.parseTrigger(pullParser, "Trigger"))
			trigger = null;
	}

	// Dispatches each start tag to its handler until the matching end tag is reached.
	public boolean parseUntilEndTag(XmlPullParser parser, String endTag) {
		boolean done = false;
		try {
			while (!done) {
				int eventType = parser.next();
				if (eventType == XmlPullParser.END_TAG) {
					// Only the named end tag stops the loop; end tags of nested or unknown
					// elements are passed over.
					if (parser.getName().equals(endTag)) {
						done = true;
						return true;
					}
				}
				else if (eventType == XmlPullParser.START_TAG) {
					// Unknown tags have no handler, but their child start tags are still
					// dispatched on later iterations.
					Converter<XmlPullParser, Void> handler = tagHandlers.get(parser.getName());
					if(handler != null)
						handler.convert(parser);
				}
				else if (eventType == XmlPullParser.END_DOCUMENT)
					break;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// Reached at end of document or after an exception, so false means the end tag was never
		// seen.
		return false;
	}
	
	public void setSize(float width, float height) {
		// Reaches only elements read by this loader, not children they created themselves.
		for(MediaControls item: items)
			item.setSize(width, height);
	}
	
	public final void readFrame(XmlPullParser pullParser) {
		FrameElement el = new FrameElement(context);
		if(el.parseFrame(pullParser, "Frame")) {
			if(group != null) {
				el.attachTo(group);
			} else  {
				host.addElement(el);
			}
			items.add(el);
		}
	}
	
	public final void readImage(XmlPullParser pullParser) {
		ImageElement el = new ImageElement(context);
		if(el.parseImage(pullParser, "Image")) {
			if(group != null) {
				el.attachTo(group);
			} else  {
				host.addElement(el);
			}
			items.add(el);
		}
	}	
	
	public final void readImageNumber(XmlPullParser pullParser) {
		ImageNumberElement el = new ImageNumberElement(context);
		if(el.parse(pullParser, "ImageNumber")) {
			if(group != null) {
				el.attachTo(group);
			} else  {
				host.addElement(el);
			}
			items.add(el);
		}
	}
	
	public final void readGroup(XmlPullParser pullParser) {
		GroupElement el = new GroupElement(context);
		if(el.parseGroup(pullParser, "Group")) {
			if(group != null) {
				// Nested groups use attachToGroup, while the other element types use attachTo.
				el.attachToGroup(group);
			} else  {
				host.addElement(el);
			}
			items.add(el);
		}
	}

	public final void readText(XmlPullParser pullParser) {
		TextElement el = new TextElement(context);
		if(el.parse(pullParser, "Text")) {
			if(group != null) {
				el.attachTo(group);
			} else  {
				host.addElement(el);
			}
			items.add(el);
		}
	}	
	
	public boolean isActive() {	
		return active;
	}

}
