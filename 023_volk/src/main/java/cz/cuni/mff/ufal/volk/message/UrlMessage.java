/*
 * Base for messages whose parameter string is the stored URL, returned unchanged.
 */
package cz.cuni.mff.ufal.volk.message;

public abstract class UrlMessage implements Message
{
	protected final String url;

	public UrlMessage(String url)
	{
		this.url = url;
	}

	@Override
	public String getParameterString()
	{
		return url;
	}
}
