/*
 * Message PL whose parameter is 0 followed by the palette id as a character, so id 3 gives 03.
 */
package cz.cuni.mff.ufal.volk.message;

import cz.cuni.mff.ufal.volk.nabaztag.ChoreographyPallette;

public class SetPalletteMessage implements Message
{
	private final ChoreographyPallette pallette;

	public SetPalletteMessage(ChoreographyPallette pallette)
	{
		this.pallette = pallette;
	}

	@Override
	public String getCommand()
	{
		return "PL";
	}

	@Override
	public String getParameterString()
	{
		return String.format("0%c", '0' + pallette.getId());
	}
}
