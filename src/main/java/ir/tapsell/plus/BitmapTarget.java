/*
 * Glide target that hands each loaded resource, cast to Bitmap, to a BitmapListener; cleared and
 * failed loads both call onCleared, so the listener cannot tell a failure from a clear.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget
{
	public final BitmapListener listener;

	public BitmapTarget(BitmapListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onLoadCleared(Drawable drawable)
	{
		this.listener.onCleared();
	}

	@Override
	public final void onLoadFailed(Drawable drawable)
	{
		this.listener.onCleared();
	}

	@Override
	public final void onResourceReady(Object resource, Transition transition)
	{
		Bitmap bitmap = (Bitmap) resource;
		this.listener.onBitmapReady(bitmap);
	}

}
