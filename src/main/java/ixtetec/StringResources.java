/*
 * Looks up string resources by name within the package that owns a known Play services string
 * resource.
 */
package ixtetec;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.internal.Preconditions;

public class StringResources 
{
	public final Resources resources;
	public final String packageName;

	public StringResources(Context context) 
	{
		Preconditions.checkNotNull(context);
		
		this.resources = context.getResources();
		// Taking the package name from a known resource id fixes which package getIdentifier
		// searches.
		this.packageName = this.resources.getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
	}

	public String getStringByName(String id) 
	{
		int resourceId = this.resources.getIdentifier(id, "string", this.packageName);
		
		// getIdentifier returns 0 when no string of that name exists, and callers then get null.
		if (resourceId == 0) 
		{
			return null;
		}
		return this.resources.getString(resourceId);
	}
}
