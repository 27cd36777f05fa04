/*
 * Sets whether the status and navigation bars use a light appearance, through an implementation
 * chosen once, by SDK level, in the constructor. From API 30 it sets appearance bits on a
 * WindowInsetsController. On older levels it edits window flags and decor-view system UI flags,
 * each subclass adding one bar on top of its parent. The lowest levels, and the controller-based
 * constructor before API 30, get BaseImpl, whose setters do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class WindowInsetsControllerCompat
{
	/**
	 * Chosen in the constructor and never replaced; every public setter forwards to it.
	 */
	public final BaseImpl impl;

	@RequiresApi(VERSION_CODES.R)
	public WindowInsetsControllerCompat(@NonNull WindowInsetsController windowInsetsController)
	{
		if(Build.VERSION.SDK_INT >= VERSION_CODES.R)
			impl = new Api30Impl(windowInsetsController, this);
		else
			impl = new BaseImpl();
	}

	@RequiresApi(VERSION_CODES.R)
	@NonNull
	public static WindowInsetsControllerCompat create(@NonNull WindowInsetsController windowInsetsController)
	{
		return new WindowInsetsControllerCompat(windowInsetsController);
	}

	public void setLightNavigationBars(boolean z)
	{
		impl.setLightNavigationBars(z);
	}

	public void setLightStatusBars(boolean z)
	{
		impl.setLightStatusBars(z);
	}

	public WindowInsetsControllerCompat(@NonNull Window window, @NonNull View view)
	{
		// Branches run from the newest level to the oldest. API 26 and later handle both bars, API
		// 23 to 25 only the status bar, and API 20 to 22 neither.
		if(Build.VERSION.SDK_INT >= VERSION_CODES.R)
			impl = new Api30Impl(window, this);
		else if(Build.VERSION.SDK_INT >= VERSION_CODES.O)
			impl = new Api26Impl(window, view);
		else if(Build.VERSION.SDK_INT >= VERSION_CODES.M)
			impl = new Api23Impl(window, view);
		else if(Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT_WATCH)
			impl = new Api20Impl(window, view);
		else
			impl = new BaseImpl();
	}

	@RequiresApi(VERSION_CODES.R)
	public static class Api30Impl extends BaseImpl
	{
		public final WindowInsetsController controller;

		public Api30Impl(@NonNull Window window, @NonNull WindowInsetsControllerCompat colorCompat)
		{
			// Uses the window's own insets controller.
			this(window.getInsetsController(), colorCompat);
		}

		@Override
		public void setLightNavigationBars(boolean z)
		{
			if(z)
				controller.setSystemBarsAppearance(16, 16);
			else
				controller.setSystemBarsAppearance(0, 16);
		}

		@Override
		public void setLightStatusBars(boolean z)
		{
			if(z)
				controller.setSystemBarsAppearance(8, 8);
			else
				controller.setSystemBarsAppearance(0, 8);
		}

		public Api30Impl(@NonNull WindowInsetsController windowInsetsController, @NonNull WindowInsetsControllerCompat colorCompat)
		{
			new SimpleArrayMap<>();
			controller = windowInsetsController;
		}
	}

	@RequiresApi(VERSION_CODES.O)
	public static class Api26Impl extends Api23Impl
	{
		public Api26Impl(@NonNull Window window, @Nullable View view)
		{
			super(window, view);
		}

		@Override
		public void setLightNavigationBars(boolean z)
		{
			if(z)
			{
				// Turning on clears one window flag and adds another before setting the system UI
				// bit. Turning off only removes the system UI bit and leaves the window flags as
				// they are.
				clearWindowFlags(134217728);
				addWindowFlags(Integer.MIN_VALUE);
				addSystemUiFlags(16);
				return;
			}
			removeSystemUiFlags(16);
		}
	}

	@RequiresApi(VERSION_CODES.M)
	public static class Api23Impl extends Api20Impl
	{
		public Api23Impl(@NonNull Window window, @Nullable View view)
		{
			super(window, view);
		}

		@Override
		public void setLightStatusBars(boolean z)
		{
			if(z)
			{
				// Same pattern as Api26Impl's navigation-bar setter, applied to the status bar.
				clearWindowFlags(67108864);
				addWindowFlags(Integer.MIN_VALUE);
				addSystemUiFlags(8192);
				return;
			}
			removeSystemUiFlags(8192);
		}
	}

	@RequiresApi(VERSION_CODES.KITKAT_WATCH)
	public static class Api20Impl extends BaseImpl
	{
		@NonNull
		public final Window window;
		@Nullable
		public final View view;

		public Api20Impl(@NonNull Window window, @Nullable View view)
		{
			this.window = window;
			this.view = view;
		}

		public void addSystemUiFlags(int i)
		{
			View decorView = window.getDecorView();
			// ORs the bits into the decor view's current flags, so flags set elsewhere are kept.
			decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
		}

		public void addWindowFlags(int i)
		{
			window.addFlags(i);
		}

		public void removeSystemUiFlags(int i)
		{
			View decorView = window.getDecorView();
			// Clears only the given bits: for example, current flags 8208 with 8192 removed leave
			// 16.
			decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
		}

		public void clearWindowFlags(int i)
		{
			window.clearFlags(i);
		}
	}

	public static class BaseImpl
	{
		/**
		 * No-op default, used by any implementation that does not override it.
		 */
		public void setLightNavigationBars(boolean z)
		{
		}

		public void setLightStatusBars(boolean z)
		{
		}
	}
}
