/*
 * Converts audio between formats by running the external sox program. The input bytes go to a
 * temporary file, sox is run with the target type and encoding, and the output file is read back
 * into a new Speech with the same language. One fixed list of three wav encodings serves as both
 * source and output formats, whatever format a query names.
 */
package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This converter uses the SOX (Sound Exchange) tool for converting between audio formats.
 */
public class SoxSpeechConverter implements SpeechConverter {
    private static final Logger log = Logger.getLogger(SoxSpeechConverter.class);
    
    /**
     * formatNames is a field initializer, which runs before this body, so it is already filled
     * when copied here. soxPath is not checked and is run as the command.
     */
    public SoxSpeechConverter(String soxPath) {
        supportedFormats = new ArrayList<String>(formatNames.length);
        
        for (String s : formatNames) {
            supportedFormats.add(s);
        }
        this.soxPath = soxPath;
    }
    
    private final String[] formatNames = new String[] {
        "wav/signed-integer",
        "wav/unsigned-integer",
        "wav/oki-adpcm",
    };
    
    private final List<String> supportedFormats;
    private final String soxPath;
    
    /**
     * Each call wraps the same list in a read-only view; the variants taking an argument ignore
     * it.
     */
    @Override
    public List<String> sourceFormats() {
        return Collections.unmodifiableList(supportedFormats);
    }

    @Override
    public List<String> sourceFormats(String targetFormat) {
        return Collections.unmodifiableList(supportedFormats);
    }

    @Override
    public List<String> outputFormats() {
        return Collections.unmodifiableList(supportedFormats);
    }

    @Override
    public List<String> outputFormats(String sourceFormat) {
        return Collections.unmodifiableList(supportedFormats);
    }
    
    /**
     * Matching is exact and case-sensitive: "wav/signed-integer" matches but "wav" alone does not;
     * null throws NullPointerException.
     */
    public boolean formatSupported(String format) {
        format.getClass();
        
        return supportedFormats.contains(format);
    }

    /**
     * Both temp files are deleted in finally even when conversion fails, with deleteOnExit as a
     * fallback if a delete does not succeed. I/O and interrupt errors are logged and rethrown as
     * RuntimeException; an unsupported target gives IllegalArgumentException.
     */
    @Override
    public Speech convert(Speech input, String targetFormat) throws IllegalArgumentException {
        try {
            File inputTemp, outputTemp;

            inputTemp = File.createTempFile("SOX", null);
            inputTemp.deleteOnExit();
            outputTemp = File.createTempFile("SOX", null);
            outputTemp.deleteOnExit();
            try {
                return convert(input, targetFormat, inputTemp, outputTemp);
            } finally {
                inputTemp.delete();
                outputTemp.delete();
            }
        } catch (IOException e) {
            log.error("An I/O exception occurred", e);
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            log.error("An InterruptedException occurred", e);
            throw new RuntimeException(e);
        }
    }
    
    /**
     * The target format is checked before anything is written or run. The input's own format
     * string is not passed to sox.
     */
    private Speech convert(Speech input, String targetFormat, File inputTemp, File outputTemp) throws IOException, InterruptedException {
        if (formatSupported(targetFormat)) {
            Utils.writeAllBytes(inputTemp, input.getData());

            String[] cmdarray = createCmdArray(targetFormat, inputTemp, outputTemp);

            log.info("cmdarray="+Arrays.toString(cmdarray));

            // Blocks until sox exits; only the exit code decides success.
            // The tool's console output is discarded, so a full pipe cannot block it.
            Process process = new ProcessBuilder(cmdarray).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Closing the child's stdin means sox cannot wait for input from this process.
            process.getOutputStream().close();

            int exitValue = process.waitFor();

            // Only exit value 0 counts as success; any other value throws RuntimeException
            // carrying that code, and the output file is not read.
            if (exitValue == 0) {
                byte[] data = Utils.readAllBytes(outputTemp);
                return new Speech(input.getLanguage(), targetFormat, data);
            }
            else {
                throw new RuntimeException(String.format("Cannot convert the input data, the SOX exit value is %d", exitValue));
            }
        } 
        else {
            throw new IllegalArgumentException("The target format is not supported");
        }
    }
    
    /**
     * Builds sox, input path, then -t type and an optional -e encoding, then output path; e.g.
     * "wav/signed-integer" gives [soxPath, in, -t, wav, -e, signed-integer, out]. Format options
     * written before the output file apply to that file, not the input.
     */
    private String[] createCmdArray(String targetFormat, File inputTemp, File outputTemp) {
        List<String> cmdlist = new ArrayList<String>();

        cmdlist.add(soxPath);
        cmdlist.add(inputTemp.getAbsolutePath());

        // the format is "type" or "type/encoding"
        String[] splfmt = targetFormat.split("/");

        cmdlist.add("-t");
        cmdlist.add(splfmt[0]);

        if (splfmt.length > 1) {
            cmdlist.add("-e");
            cmdlist.add(splfmt[1]);
        }

        cmdlist.add(outputTemp.getAbsolutePath());

        String[] cmdarray = cmdlist.toArray(new String[0]);
        
        return cmdarray;
    }
}
