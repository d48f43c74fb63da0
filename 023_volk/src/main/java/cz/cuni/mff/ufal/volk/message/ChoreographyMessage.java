/*
 * URL message with command CH, sending the URL as its parameter.
 */
package cz.cuni.mff.ufal.volk.message;

public class ChoreographyMessage extends UrlMessage
{
	public ChoreographyMessage(String url)
	{
		super(url);
	}

	@Override
	public String getCommand()
	{
		return "CH";
	}
}
