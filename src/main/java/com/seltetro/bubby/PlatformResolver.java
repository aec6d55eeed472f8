/*
 * Abstract base that holds the Bubby game for subclasses to reach.
 */
package com.seltetro.bubby;

public abstract class PlatformResolver {

	protected Bubby game;

	public PlatformResolver(Bubby game)
	{
		this.game = game;
	}
}
