/*
 * Draws one paint-pad toolbar button: a color swatch, a stroke-size dot, a shape preview or an
 * entry icon, picked by an item type. Every constructor calls initAttributes, which reads the
 * colors and three string attributes from XML, resolves the strings to Config values and creates
 * the single anti-aliased Paint. onDraw then computes a padded bounds rectangle and branches on
 * itemType. Every branch shares that one Paint, so each sets the color, style and width it needs
 * before drawing. The enabled, selected and pressed states change the alpha or add rings.
 */
package com.tencent.pb.paintpad;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.tencent.pb.paintpad.config.Config;
import com.tencent.pb.paintpad.config.Config.SizeSpec;
import com.tencent.wework.common.utils.ReflecterHelper;

import unnamed.ColorRes20;
import unnamed.StyleableAttrs;

public class PaintToolItemView
		extends ImageView
{
	public int		color		= Color.RED;

	public int		borderColor	= Color.WHITE;

	public float	width;

	/**
	 * Pixel radius taken from the SizeSpec named in XML. It sizes the stroke-size dot and, for
	 * TYPE_ENTRY, sets the diameter the icon is scaled to. It stays 0 if the lookup fails.
	 */
	public float	radius;

	public float	textSize;

	/**
	 * One of the Config TYPE_ constants. A value of 0 matches no branch in onDraw, so the view
	 * then draws only its ImageView drawable.
	 */
	public int		itemType;

	/**
	 * Compared only with Config.STYLE_FILL_AND_BORDER; any other value, including the default 0,
	 * draws shapes as outlines.
	 */
	public int		style;

	public Paint	paint;

	/**
	 * Both rectangles are recomputed on every draw rather than allocated in onDraw.
	 */
	public RectF	bounds		= new RectF();

	public RectF	shapeBounds	= new RectF();

	public PaintToolItemView(Context context)
	{
		super(context);
		initAttributes(null, 0);
	}

	public PaintToolItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public PaintToolItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	/**
	 * Runs once from each constructor, before any drawing. With null attrs, the colors keep their
	 * field defaults and the three strings come back null.
	 */
	public final void initAttributes(AttributeSet attrs, int defStyle)
	{
		final TypedArray a =
				getContext().obtainStyledAttributes(attrs, StyleableAttrs.paintToolItemView, defStyle, 0);

		color = a.getColor(StyleableAttrs.paintToolItemViewColor, color);
		borderColor = a.getColor(StyleableAttrs.paintToolItemViewBorderColor, borderColor);

		String styleString = a.getString(StyleableAttrs.paintToolItemViewStyle);
		String sizeString = a.getString(StyleableAttrs.paintToolItemViewSize);
		String itemTypeString = a.getString(StyleableAttrs.paintToolItemViewType);
		// The three strings have already been copied out, and the TypedArray must not be read
		// after recycle.
		a.recycle();

		// Size, style and item type are given as names of Config constants
		try
		{
			// A null or unknown name, or a field that is not a SizeSpec, throws. Because the
			// failure happens before any assignment, textSize, width and radius all stay 0.
			SizeSpec size =
					(SizeSpec) ReflecterHelper.getStaticProperty(
							Config.class.getName(), sizeString);
			textSize = size.textSize;
			width = size.width;
			radius = size.radius;
		}
		catch (Throwable t)
		{
		}

		try
		{
			// A failed lookup, a null result that cannot unbox, or a non-Integer that fails the
			// cast leaves style at 0.
			style =
					(Integer) ReflecterHelper.getStaticProperty(
							Config.class.getName(), styleString);
		}
		catch (Throwable t)
		{
		}

		try
		{
			itemType =
					(Integer) ReflecterHelper.getStaticProperty(
							Config.class.getName(), itemTypeString);
		}
		catch (Throwable t)
		{
		}

		// Created last, so onDraw can rely on a non-null paint once construction has finished.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		final int paddingLeft = getPaddingLeft();
		final int paddingTop = getPaddingTop();
		final int paddingRight = getPaddingRight();
		final int paddingBottom = getPaddingBottom();
		// Content area inside the padding. For example, a 48×48 view with 0 padding gives bounds
		// (0,0,48,48) and a center of (24,24).
		bounds.set(paddingLeft, paddingTop, getWidth() - paddingRight,
				getHeight() - paddingBottom);

		if (itemType == Config.TYPE_COLOR)
		{
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(color);
			if (!isEnabled())
			{
				// Alpha 50 of 255 draws a disabled swatch at roughly one-fifth opacity.
				paint.setAlpha(50);
			}
			else
			{
				paint.setAlpha(255);
			}
			// With a 48 px wide bounds, this disc has a radius of 48/2−4 = 20.
			canvas.drawCircle(bounds.centerX(), bounds.centerY(),
					(bounds.width() / 2 - 4), paint);
			// If the swatch equals this resource color, a 3 px ring in the outline color is drawn
			// at the same radius so the swatch stays visible.
			if (color == getResources().getColor(ColorRes20.outlinedFillColor))
			{
				paint.setColor(getResources().getColor(ColorRes20.outlineColor));
				paint.setStrokeWidth(3);
				paint.setStyle(Paint.Style.STROKE);
				if (!isEnabled())
				{
					paint.setAlpha(50);
				}
				else
				{
					paint.setAlpha(255);
				}
				canvas.drawCircle(bounds.centerX(), bounds.centerY(),
						(bounds.width() / 2 - 4), paint);
			}
			else
			{
				// Style is still FILL_AND_STROKE here, so redrawing at radius w/2−2 with a 3 px
				// stroke widens the disc. At a width of 48 it reaches about 23.5.
				paint.setColor(color);
				paint.setStrokeWidth(3);
				if (!isEnabled())
				{
					paint.setAlpha(50);
				}
				else
				{
					paint.setAlpha(255);
				}
				canvas.drawCircle(bounds.centerX(), bounds.centerY(),
						(bounds.width() / 2 - 2), paint);
			}

			// Selection adds a faint dark ring at radius w/2−8 and a white ring at w/2−3, each 2
			// dp wide. The dp value is converted with the system display metrics, not the view's
			// own.
			if (isSelected() || isPressed())
			{
				paint.setColor(0xff000000);
				// setAlpha after setColor keeps the black but lowers its alpha to 0x21, about 13%.
				// The later setColor to white restores full opacity.
				paint.setAlpha(0x21);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 2,
						Resources.getSystem().getDisplayMetrics()));
				canvas.drawCircle(bounds.centerX(), bounds.centerY(),
						(bounds.width() / 2 - 8), paint);
				paint.setColor(0xffffffff);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 2,
						Resources.getSystem().getDisplayMetrics()));
				canvas.drawCircle(bounds.centerX(), bounds.centerY(),
						(bounds.width() / 2 - 3), paint);
			}

		}

		if (itemType == Config.TYPE_STROKE_SIZE)
		{
			paint.setColor(0xffffffff);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (!isEnabled())
			{
				paint.setAlpha(50);
			}
			else
			{
				paint.setAlpha(255);
			}
			// The dot radius is independent of the view size. For example, NORMAL gives 8 dp
			// whatever the bounds are.
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
			if (isSelected() || isPressed())
			{
			}

		}

		if (itemType == Config.TYPE_RECTANGLE)
		{
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(2.5f);
			paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
					: Paint.Style.STROKE);
			shapeBounds.set(bounds);
			// Insetting by a quarter on each side keeps the middle half. A 48×48 bounds becomes
			// the 24×24 box (12,12,36,36).
			shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
			canvas.drawRect(shapeBounds, paint);
			if (isSelected() || isPressed())
			{
				paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
						: Paint.Style.STROKE);
				paint.setStrokeWidth(2.5f);
				paint.setColor(0xffffffff);
				shapeBounds.set(bounds);
				shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
				canvas.drawRect(shapeBounds, paint);
			}
		}

		if (itemType == Config.TYPE_ROUND_RECT)
		{
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(2.5f);
			paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
					: Paint.Style.STROKE);
			shapeBounds.set(bounds);
			shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
			// The corners use a fixed 10 px radius, not Config.RADIUS_ROUND_RECT.
			canvas.drawRoundRect(shapeBounds, 10f, 10f, paint);
			if (isSelected() || isPressed())
			{
				paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
						: Paint.Style.STROKE);
				paint.setStrokeWidth(2.5f);
				paint.setColor(0xffffffff);
				shapeBounds.set(bounds);
				shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
				canvas.drawRoundRect(shapeBounds, 10f, 10f, paint);
			}
		}

		if (itemType == Config.TYPE_OVAL)
		{
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(3);
			paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
					: Paint.Style.STROKE);
			shapeBounds.set(bounds);
			shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
			// The circle's diameter is the width of the inset box, so a non-square view gives a
			// circle that fits the width, not the height.
			canvas.drawCircle(shapeBounds.centerX(), shapeBounds.centerY(),
					shapeBounds.width() / 2, paint);
			if (isSelected() || isPressed())
			{
				paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
						: Paint.Style.STROKE);
				paint.setStrokeWidth(3);
				paint.setColor(0xffffffff);
				shapeBounds.set(bounds);
				shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
				canvas.drawCircle(shapeBounds.centerX(), shapeBounds.centerY(),
						shapeBounds.width() / 2, paint);
			}
		}
		if (itemType == Config.TYPE_LINE)
		{
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(3);
			paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
					: Paint.Style.STROKE);
			shapeBounds.set(bounds);
			shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
			// A diagonal from the inset box's bottom-left corner to its top-right corner.
			canvas.drawLine(shapeBounds.left, shapeBounds.bottom, shapeBounds.right,
					shapeBounds.top, paint);
			if (isSelected() || isPressed())
			{
				paint.setStyle(style == Config.STYLE_FILL_AND_BORDER ? Paint.Style.FILL_AND_STROKE
						: Paint.Style.STROKE);
				paint.setStrokeWidth(3);
				paint.setColor(0xffffffff);
				shapeBounds.set(bounds);
				shapeBounds.inset(bounds.width() / 4.0f, bounds.height() / 4.0f);
				canvas.drawLine(shapeBounds.left, shapeBounds.bottom, shapeBounds.right,
						shapeBounds.top, paint);
			}
		}

		if (itemType == Config.TYPE_ENTRY)
		{
			paint.setStrokeWidth(5);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			
			
			paint.setColor(0x00000000);
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width()/2, paint);
			
		    if(getDrawable()==null){
		    	paint.setColor(color);
				canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
			}
		    else{
			    canvas.save();
			    Bitmap bitmap = ((BitmapDrawable)getDrawable()).getBitmap();
			    // Scale the drawable so that it fits the current radius
			    float scale = radius*2 / (float)(bitmap.getWidth()); 
			    float scaleH = radius*2 / (float)(bitmap.getHeight()); 
			    // The pivot is the view center, so the shrunken icon stays centered. save and
			    // restore keep the scale from reaching the outline drawn after it.
			    canvas.scale(scale,scaleH, getWidth()/2, getHeight()/2);
			    super.onDraw(canvas);
			    canvas.restore();
		    }
		   
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0x00000000);
			canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width()/2, paint);
		}
		else{
			// For every other type, the ImageView drawable is drawn on top of the shape just
			// drawn.
			super.onDraw(canvas);
		}
		
	}
}
