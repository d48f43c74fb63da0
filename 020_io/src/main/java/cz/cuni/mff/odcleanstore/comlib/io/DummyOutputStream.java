package cz.cuni.mff.odcleanstore.comlib.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream, which ignores the written data and count the number of them. 
 * 
 */
public class DummyOutputStream extends OutputStream 
{
	private long count = 0;
	
	/**
	 * Inherited bulk writes call this once per byte, so every byte counts.
	 */
	@Override
	public void write(int arg) throws IOException 
	{
		count++;
	}

	public long getCount()
	{
		return count;
	}
}
