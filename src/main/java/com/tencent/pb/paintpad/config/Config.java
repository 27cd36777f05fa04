/*
 * Holds the shared constants of the paint pad: feature switches, gesture thresholds, style and
 * item-type codes, canvas scale limits, shadow and output settings, and five size presets. The
 * presets are SizeSpec instances built when the class loads. Their sp and dp values are converted
 * to pixels with the system display metrics, so they follow the device's default density rather
 * than any particular Context. PaintToolItemView reads several of these fields by their names as
 * strings, so renaming one silently breaks any XML attribute that names it.
 */
package com.tencent.pb.paintpad.config;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

public class Config
{

	/**
	 * Groups a text size in sp with a stroke width and a radius in dp, all stored already
	 * converted to pixels.
	 */
	public static class SizeSpec
	{
		public float textSize;

		public float width;

		public float radius;

		public SizeSpec(float textSize, float width, float radius)
		{
			super();
			this.textSize = textSize;
			this.width = width;
			this.radius = radius;
		}

		/**
		 * Matches with exact float equality against the five presets, checked in order from TINY
		 * to JUMBO. The dp widths 2, 7, 12, 18 and 28 are distinct, so at most one preset can
		 * match. At density 2.0, 24 px maps to NORMAL. Any value that matches no preset, such as
		 * 25 px, also returns NORMAL rather than null.
		 */
		public static SizeSpec findByWidth(float width)
		{
			if (width == TINY.width)
			{
				return TINY;
			}
			else if (width == SMALL.width)
			{
				return SMALL;
			}
			else if (width == NORMAL.width)
			{
				return NORMAL;
			}
			else if (width == BIG.width)
			{
				return BIG;
			}
			else if (width == JUMBO.width)
			{
				return JUMBO;
			}
			return NORMAL;
		}

		/**
		 * Works like findByWidth, using the dp radii 3, 5, 8, 11 and 14. At density 1.0, a radius
		 * of 11 px returns BIG, and an unmatched radius falls back to NORMAL.
		 */
		public static SizeSpec findByRadius(float radius)
		{
			if (radius == TINY.radius)
			{
				return TINY;
			}
			else if (radius == SMALL.radius)
			{
				return SMALL;
			}
			else if (radius == NORMAL.radius)
			{
				return NORMAL;
			}
			else if (radius == BIG.radius)
			{
				return BIG;
			}
			else if (radius == JUMBO.radius)
			{
				return JUMBO;
			}
			return NORMAL;
		}
	}

	public static final boolean ENABLE_LOGCAT_LOG                   = true;

	public static final boolean ENABLE_DRAW_SHADOW                  = false;

	public static final boolean ENABLE_ELEMENT_CONTROL              = true;

	public static final boolean ENABLE_DEMO                         = false;

	public static final int     CRITICAL_NEGATIVE_CREATED           = 20;

	public static final int     CRITICAL_NEGATIVE_CREATED_FOR_ARROW = 50;

	public static final int     CRITICAL_TWO_POINTER_DISTANCE_CHANGE= 5;

	public static final int CANVAS_MOVE_RAW_DISTANCE_SCALE              = 4;


	/**
	 * PaintToolItemView draws this style as FILL_AND_STROKE and treats any other value, including
	 * STYLE_BORDER and 0, as STROKE only.
	 */
	public static final int     STYLE_FILL_AND_BORDER               = 1;

	public static final int     STYLE_BORDER                        = 2;

	/**
	 * 弯曲的线
	 */
	public static final int     TYPE_PATH_LINE                      = 1;

	/**
	 * 矩形
	 */
	public static final int     TYPE_RECTANGLE                      = 3;

	/**
	 * 圆角矩形
	 */
	public static final int     TYPE_ROUND_RECT                     = 4;

	/**
	 * 圆
	 */
	public static final int     TYPE_OVAL                           = 2;

	/**
	 * 直线
	 */
	public static final int     TYPE_LINE                           = 7;

	/**
	 * 箭头
	 */
	public static final int     TYPE_ARROW                          = 5;

	/**
	 * 文字
	 */
	public static final int     TYPE_TEXT                           = 6;

	/**
	 * 马赛克
	 */
	public static final int     TYPE_MOSAIC                         = 8;

	/**
	 * 裁剪
	 */
	public static final int     TYPE_CORP                           = 9;

	public static final int     TYPE_AC_ROTATE                       = 9;

	public static final int     TYPE_AC_REDO                        = 10;

	public static final int     TYPE_AC_DELETE                      = 11;

	public static final int     TYPE_AC_CLEAR                       = 12;

	public static final int     TYPE_AC_DRAW                        = 13;

	public static final int     TYPE_AC_UNDO                        = 14;
	
	/**
	 * PaintToolItemView handles this and the two item codes after it. Each value differs from the
	 * shape codes it draws, so at most one of its drawing branches runs per frame.
	 */
	public static final int     TYPE_COLOR                        = 15;
	
	public static final int     TYPE_STROKE_SIZE                        = 16;

	public static final int     TYPE_ENTRY                               = 17;

	public static final String    SAVE_DIR_NAME                          = "paintpad";

	public static final float   MAX_CANVAS_SCALE                       = 2f;

	public static final float   MIN_CANVAS_SCALE                       = 0.6f;

	/**
	 * Converted once, when the class loads, from 8 dp to pixels using the system density.
	 */
	public static final float   PAINT_CONTROL_WIDGET_POINT_WIDTH       = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
																			Resources.getSystem().getDisplayMetrics());
	
	public static final int 	COLOR_CONTROL_POINT                    = Color.parseColor("#24A9E9");

	public static final int 	IMAGE_MAX_SIZE                    = 1500;

	public static final float 	PAINT_SHADOW_OFFSET                    = 1;

	public static final int 	PAINT_SHADOW_COLOR                    = 0x4C000000;
	
	/**
	 * Evaluates to 16,000,000.
	 */
	public static final int 	MAX_OUTPUT_PIXELS_COUNT             = 16 * 1000 * 1000;
	
	public static final float 	RADIUS_ROUND_RECT						= 20f;
	
	public static final float RECT_EXPAND_WIDTH	= 25;
	
	public static final long CANVAS_RESUME_ANIMATION_DURING = 250;
	
	public static final long PATHLINE_CONTINUE_TIME = 500;

	/**
	 * Each preset makes three applyDimension calls, one sp value and two dp values. At density 1.0
	 * and font scale 1.0, TINY is 14, 2 and 3 px.
	 */
	public static final SizeSpec TINY                               = new SizeSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
																			Resources.getSystem().getDisplayMetrics()),
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
																					Resources.getSystem().getDisplayMetrics()),
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
																					Resources.getSystem().getDisplayMetrics()));

	public static final SizeSpec SMALL                             = new SizeSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 23,
																			Resources.getSystem().getDisplayMetrics()),
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
																					Resources.getSystem().getDisplayMetrics()), 
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
																					Resources.getSystem().getDisplayMetrics()));

	public static final SizeSpec NORMAL                            = new SizeSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
																			Resources.getSystem().getDisplayMetrics()),
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
																					Resources.getSystem().getDisplayMetrics()), 
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
																					Resources.getSystem().getDisplayMetrics()));

	public static final SizeSpec BIG                               = new SizeSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36,
																			Resources.getSystem().getDisplayMetrics()),
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
																					Resources.getSystem().getDisplayMetrics()), 
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11,
																					Resources.getSystem().getDisplayMetrics()));

	/**
	 * JUMBO has the largest values of all five presets, with text 40 sp, width 28 dp and radius 14
	 * dp. Each preset's width and radius increase from TINY to JUMBO.
	 */
	public static final SizeSpec JUMBO                             = new SizeSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
																			Resources.getSystem().getDisplayMetrics()),
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
																					Resources.getSystem().getDisplayMetrics()), 
																			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
																					Resources.getSystem().getDisplayMetrics()));
}
