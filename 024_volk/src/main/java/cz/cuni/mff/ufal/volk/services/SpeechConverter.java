package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Speech;

import java.util.List;

/**
 * Can convert between the different audio formats that it supports.
 * The supported formats are specified as lowercase strings in the form "extension/specification" or
 * "extension". The extension is supposed to be a supported file extension, the specification is
 * supposed to be the implementation-specific specification of the format like 16bit
 */
public interface SpeechConverter {
    /**
     * All formats this converter accepts as input.
     */
    List<String> sourceFormats();
    /**
     * The input formats that can be converted to the given target format.
     */
    List<String> sourceFormats(String targetFormat);
    /**
     * All formats this converter can produce.
     */
    List<String> outputFormats();
    /**
     * The output formats reachable from the given source format.
     */
    List<String> outputFormats(String sourceFormat);
    
    /**
     * Converts the input speech to the provided format.
     * @param input the input speech
     * @param targetFormat the target format to be converted to
     * @return the input speech converted to the specified format
     * @throws IllegalArgumentException the specified target format is not supported
     */
    Speech convert(Speech input, String targetFormat) throws IllegalArgumentException;
}
