/*
 * Message CL whose parameter packs the LED id, red, green and blue into one int, one byte each.
 */
package cz.cuni.mff.ufal.volk.message;

import cz.cuni.mff.ufal.volk.nabaztag.Led;

public class SetLedColorMessage implements Message
{
	private final Led led;
	private final int red;
	private final int green;
	private final int blue;

	public SetLedColorMessage(Led led, int red, int green, int blue)
	{
		this.led = led;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public String getCommand()
	{
		return "CL";
	}

	@Override
	public String getParameterString()
	{
		final int command = (((led.getId()) << 24) + (red << 16) + (green << 8) + blue);
		// OR-ing in 0x10000000 forces eight hex digits, and substring(1) drops the leading 1; LED
		// 1 with red 255 becomes 0x01FF0000h.
		return String.format("0x0%sh", Integer.toHexString(0x10000000 | command).toUpperCase().substring(1));
	}
}
