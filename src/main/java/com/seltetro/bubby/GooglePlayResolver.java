/*
 * Subclass of PlatformResolver that passes the Bubby game straight to its parent constructor.
 */
package com.seltetro.bubby;

public class GooglePlayResolver extends PlatformResolver {

	final static int RC_REQUEST = 10001;

	private final static String GOOGLEKEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

	public GooglePlayResolver(Bubby game)
	{
		super(game);

	}
}
