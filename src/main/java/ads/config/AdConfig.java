/*
 * Builds an ad configuration from a JSONObject: two int settings, an optional primary and fallback
 * AdLayout, an optional AdSpecList of AdItem entries, and AdSlot entries kept both in order and by
 * slot name. Every JSON key comes from a StringDecoderA or StringDecoderB call. All parsing starts
 * in the AdConfig constructor, which hands sub-objects and arrays to the nested constructors. Each
 * nested constructor reads its own fields with optInt or optString, so a missing key gives 0 or an
 * empty string unless a -1 default is passed.
 */
package ads.config;

import app.core.NativeLog;

import android.support.util.t8obGCBRSN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
	
	/**
	 * Used as the log tag for every NativeLog.log call in the constructor.
	 */
	public String className = AdConfig.class.getSimpleName();
	
	public int timeout;
	public int refreshInterval;
	public AdLayout layout;
	public AdLayout fallbackLayout;
	public AdSpecList specList;
	public List<AdSlot> slots;
	public HashMap<String, AdSlot> slotsByName;
	
	// Native initialization for this class
	static {
		t8obGCBRSN.classes2Init0(129);
	}
	
	public AdConfig(JSONObject json) {
		// With a null argument the constructor logs and returns, so the ints stay 0 and every
		// reference, slots and slotsByName included, stays null.
		if (json == null) {
			NativeLog.log(className, StringDecoderB.decode(new byte[]{}, 19));
			return;
		}
		
		try {
			// optInt returns 0 when the key is absent or its value can't be read as a number.
			timeout =       json.optInt(StringDecoderB.decode(new byte[]{-43, -67, -46, 0xFFFFFFA5, -6, 0xFFFFFF97, -10, 0xFFFFFF8E}, 166));
			refreshInterval = json.optInt(StringDecoderB.decode(new byte[]{}, 47));
			
			// layout is built only when the key maps to a JSON object; otherwise it stays null
			// and, unlike the fallback branch, nothing is logged.
			if (json.optJSONObject(StringDecoderB.decode(new byte[]{}, 83)) != null) {
				layout = new AdLayout(json.optJSONObject(StringDecoderB.decode(new byte[]{}, 110)));
			}
			
			if (json.optJSONObject(StringDecoderA.decode(new byte[]{}, 71)) != null) {
				fallbackLayout = new AdLayout(json.optJSONObject(StringDecoderB.decode(new byte[]{}, 6)));
			} else {
				NativeLog.log(className, StringDecoderB.decode(new byte[]{}, 182));
			}
			
			if (json.optJSONArray(StringDecoderA.decode(new byte[]{}, 1)) != null) {
				specList = new AdSpecList(json.optJSONArray(StringDecoderB.decode(new byte[]{}, 95)));
			}
			
			JSONArray array = json.optJSONArray(StringDecoderB.decode(new byte[]{}, 124));
			// The collections are created before the empty-array check, so an absent or empty
			// array still leaves them non-null and empty; an exception thrown above this point
			// skips them and leaves them null.
			slots = new ArrayList<AdSlot>();
			slotsByName = new HashMap<String, AdSlot>();
			if (array == null || array.length() <= 0) return;
			
			for (int i = 0; i < array.length(); i++) {
				// getJSONObject throws if an element is not an object; the catch below then ends
				// the loop, keeping the slots already added.
				JSONObject jsonObject = array.getJSONObject(i);
				AdSlot slot = new AdSlot(jsonObject);
				// For duplicate names the map keeps the last slot while the list keeps all of
				// them, e.g. two slots sharing a name give slots size 2 and slotsByName size 1.
				slotsByName.put(AdSlot.getSlotName(slot), slot);
				slots.add(slot);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public native int O0o0Oo0();
	
	public native int Oo0o0O0();
	
	public native AdLayout OooOo0();
	
	public native AdLayout oOOo0O0();
	
	public native AdSpecList ooOOOO0();
	
	/**
	 * Non-static inner class, so it can only be built through an enclosing AdConfig instance.
	 */
	public class AdSpecList {
		
		public List<AdItem> items;
		public HashMap<String, AdItem> itemsByName;
		
		public AdSpecList(JSONArray array) {
			this.items = new ArrayList<AdItem>();
			this.itemsByName = new HashMap<String, AdItem>();
			
			try {
				// A null array throws NullPointerException here, which is caught and leaves items
				// and itemsByName empty.
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					AdItem item = new AdItem(jsonObject);
					items.add(item);
					// A repeated name replaces the earlier map entry, while items keeps both.
					itemsByName.put(item.name, item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public class AdItem {
		
		public String name;
		public int width;
		public int height;
		public int offsetX;
		public int offsetY;
		public int padding;
		public int margin;
		public int priority;
		public int weight;
		
		public AdItem(JSONObject json) {
			name =     json.optString(StringDecoderA.decode(new byte[]{}, 61));
			width =    json.optInt(StringDecoderB.decode(new byte[]{}, 232));
			height =   json.optInt(StringDecoderB.decode(new byte[]{}, 73));
			offsetX =  json.optInt(StringDecoderA.decode(new byte[]{}, 152));
			offsetY =  json.optInt(StringDecoderB.decode(new byte[]{}, 45));
			padding =  json.optInt(StringDecoderB.decode(new byte[]{}, 228));
			margin =   json.optInt(StringDecoderB.decode(new byte[]{}, 18));
			priority = json.optInt(StringDecoderA.decode(new byte[]{}, 184));
			// weight defaults to -1 when the key is missing, unlike the other fields, which
			// default to 0.
			weight =   json.optInt(StringDecoderB.decode(new byte[]{}, 182), -1);
		}
	}
	
	/**
	 * Static, so unlike the other nested classes it needs no AdConfig instance.
	 */
	public static class AdSlot {
		
		public String slotName;
		public int minWidth;
		public int maxWidth;
		public int minHeight;
		public int maxHeight;
		
		public AdSlot(JSONObject json) {
			slotName = json.optString(StringDecoderB.decode(new byte[]{}, 62));
			// minWidth and maxHeight default to -1 when absent, while maxWidth and minHeight
			// default to 0.
			minWidth =  json.optInt(StringDecoderA.decode(new byte[]{}, 186), -1);
			maxWidth =  json.optInt(StringDecoderA.decode(new byte[]{}, 52));
			minHeight = json.optInt(StringDecoderA.decode(new byte[]{}, 248));
			maxHeight = json.optInt(StringDecoderB.decode(new byte[]{}, 49), -1);
		}
		
		public static String getSlotName(AdSlot slot) {
			return slot.slotName;
		}
	}
	
	/**
	 * Non-static inner class; all six values default to 0 when their keys are missing.
	 */
	public class AdLayout {
		
		public int left;
		public int top;
		public int right;
		public int bottom;
		public int width;
		public int height;
		
		public AdLayout(JSONObject json) {
			left =   json.optInt(StringDecoderA.decode(new byte[]{}, 245));
			top =    json.optInt(StringDecoderB.decode(new byte[]{}, 56));
			right =  json.optInt(StringDecoderA.decode(new byte[]{}, 238));
			bottom = json.optInt(StringDecoderB.decode(new byte[]{}, 162));
			width =  json.optInt(StringDecoderA.decode(new byte[]{}, 197));
			height = json.optInt(StringDecoderA.decode(new byte[]{}, 219));
		}
	}
}
