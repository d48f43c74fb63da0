/*
 * URL message with command ST, sending the URL as its parameter.
 */
package cz.cuni.mff.ufal.volk.message;

public class PlayStreamMessage extends UrlMessage
{
	public PlayStreamMessage(String url)
	{
		super(url);
	}

	@Override
	public String getCommand()
	{
		return "ST";
	}
}
