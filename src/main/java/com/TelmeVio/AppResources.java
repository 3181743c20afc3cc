/*
 * Mirrors ids from the generated R class into nested holder classes, one per resource kind, so
 * callers reach them through a single class. Each field is set from the matching R field when its
 * holder class loads, so the values always equal what R generates. Renaming or deleting a resource
 * in XML without changing the matching field here stops compilation.
 */
package com.TelmeVio;

/** Resource ids used by the color picker. */
public final class AppResources {
	
	/** drawable resources */
	public static final class DrawableResources {
		/**
		 * Holds drawable ids, not images; they still have to be loaded through the Android
		 * resource system.
		 */
		public static final int btn_apply_color_selector = R.drawable.btn_apply_color_selector;
		public static final int btn_click_pickcolor = R.drawable.btn_click_pickcolor;
	}
	
	/** id resources */
	public static final class IdResources {
		/**
		 * View ids as generated in R.id, the values passed to findViewById.
		 */
		public static final int old_color_panel = R.id.old_color_panel;
		public static final int new_color_panel = R.id.new_color_panel;
		public static final int hex_val = R.id.hex_val;
		public static final int color_picker_view = R.id.color_picker_view;
		public static final int btnApply = R.id.btnApply;
		public static final int btnCancel = R.id.btnCancel;
		public static final int text_hex_wrapper = R.id.text_hex_wrapper;
	}
	
	/** layout resources */
	public static final class LayoutResources {
		public static final int dialog_color_picker = R.layout.dialog_color_picker;
	}
	
	/** string resources */
	public static final class StringResources {
		/**
		 * Title and summary strings come in pairs numbered 1 to 4.
		 */
		public static final int color1_summary = R.string.color1_summary;
		public static final int color1_title   = R.string.color1_title;
		public static final int color2_summary = R.string.color2_summary;
		public static final int color2_title   = R.string.color2_title;
		public static final int color3_summary = R.string.color3_summary;
		public static final int color3_title   = R.string.color3_title;
		public static final int color4_summary = R.string.color4_summary;
		public static final int color4_title   = R.string.color4_title;
		public static final int dialog_color_picker = R.string.dialog_color_picker;
		public static final int pref_category = R.string.pref_category;
		public static final int press_color_to_apply = R.string.press_color_to_apply;
		public static final int text_alpha_dialog_pick_color = R.string.text_alpha_dialog_pick_color;
		public static final int text_apply_dialog_pick_color = R.string.text_apply_dialog_pick_color;
		public static final int text_cancel_dialog_pick_color = R.string.text_cancel_dialog_pick_color;
	}
	
	/** xml resources */
	public static final class XmlResources {
		/**
		 * Points to res/xml/settings.xml.
		 */
		public static final int settings = R.xml.settings;
	}
	
	/** color resources */
	public static final class ColorResources {
		/**
		 * These are color resource ids, not ARGB values; passing one where a color int is expected
		 * gives a wrong color, so resolve it through Resources first.
		 */
		public static final int COLOR_GREEN = R.color.COLOR_GREEN;
		public static final int COLOR_BLACK = R.color.COLOR_BLACK;
	}
}
