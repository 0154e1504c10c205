// Stand-in for the B4A core's CanvasWrapper, with its BitmapWrapper and RectWrapper: draws on a
// bitmap, or on a view through a bitmap that becomes the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;
	private View target;

	public void Initialize(View view) {
		bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = view;
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		target = null;
	}

	private void drawn() {
		if (target != null)
			target.invalidate();
	}

	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, null);
		drawn();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, p);
		drawn();
	}

	private static Paint textPaint(Typeface typeface, float textSize) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
		return p;
	}

	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		Rect r = new Rect();
		textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = textPaint(typeface, textSize);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
		drawn();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) {
			setObject(decode(dir, fileName));
		}

		public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
			Bitmap b = decode(dir, fileName);
			if (keepAspectRatio) {
				float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
				width = Math.max(1, Math.round(b.getWidth() * scale));
				height = Math.max(1, Math.round(b.getHeight() * scale));
			}
			setObject(Bitmap.createScaledBitmap(b, width, height, true));
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		private static Bitmap decode(String dir, String fileName) {
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new RuntimeException("Cannot decode " + fileName);
				return b;
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
