package cz.cuni.mff.ufal.volk.services;

import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.UnsupportedLanguageException;
import cz.cuni.mff.ufal.volk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This text-to-speech uses the eSpeak NG synthesizer; the speech is a 16-bit WAV
 * ("wav/signed-integer").
 */
public class EspeakTextToSpeech implements TextToSpeech {
    private static final Logger log = Logger.getLogger(EspeakTextToSpeech.class);

    public static final String FORMAT = "wav/signed-integer";

    private final String espeakPath;

    /**
     * espeakPath is the espeak-ng executable to run.
     */
    public EspeakTextToSpeech(String espeakPath) {
        espeakPath.getClass();
        this.espeakPath = espeakPath;
    }

    @Override
    public boolean languageSupported(String language) {
        return language != null && supportedLanguages().contains(language);
    }

    @Override
    public List<String> supportedLanguages() {
        Set<String> languages = new LinkedHashSet<String>();
        for (String[] voice : voices(null)) {
            languages.add(voice[1]);
        }
        return Collections.unmodifiableList(new ArrayList<String>(languages));
    }

    /**
     * The voices are the voice files of eSpeak NG (e.g. "zlw/cs"); the MBROLA voices are left out,
     * they need the separate mbrola package.
     */
    @Override
    public List<String> availableVoices(String language) {
        if (!languageSupported(language)) {
            throw new UnsupportedLanguageException(language);
        }
        List<String> result = new ArrayList<String>();
        for (String[] voice : voices(language)) {
            result.add(voice[4]);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Speaks the text with the given voice, or with the default voice of the text's language when
     * the voice is null. IOException and InterruptedException are logged and rethrown wrapped in
     * RuntimeException.
     */
    @Override
    public Speech process(Text text, String voice) {
        if (voice == null && !languageSupported(text.getLanguage())) {
            throw new UnsupportedLanguageException(text.getLanguage());
        }
        try {
            File outputTemp = File.createTempFile("ESPEAK", ".wav");
            outputTemp.deleteOnExit();
            try {
                String[] cmdarray = new String[] { espeakPath, "-b", "1", "--stdin",
                    "-v", voice == null ? text.getLanguage() : voice, "-w", outputTemp.getAbsolutePath() };
                log.info("cmdarray=" + Arrays.toString(cmdarray));
                run(cmdarray, text.getText());
                return new Speech(text.getLanguage(), FORMAT, Utils.readAllBytes(outputTemp));
            } finally {
                outputTemp.delete();
            }
        } catch (IOException e) {
            log.error("An I/O exception occurred", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The lines of "espeak-ng --voices[=language]" split into their columns (priority, language,
     * age/gender, name, file, ...), MBROLA voices left out.
     */
    private List<String[]> voices(String language) {
        try {
            String list = run(new String[] { espeakPath, language == null ? "--voices" : "--voices=" + language }, null);
            List<String[]> result = new ArrayList<String[]>();
            String[] lines = list.split("\n");
            for (int i = 1; i < lines.length; i++) {
                String[] columns = lines[i].trim().split("\\s+");
                if (columns.length >= 5 && !columns[4].startsWith("mb/")) {
                    result.add(columns);
                }
            }
            return result;
        } catch (IOException e) {
            log.error("An I/O exception occurred", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs espeak-ng with the given input and returns its output; a non-zero exit value throws
     * RuntimeException.
     */
    private static String run(String[] cmdarray, String input) throws IOException {
        Process process = new ProcessBuilder(cmdarray).redirectErrorStream(true).start();
        OutputStream in = process.getOutputStream();
        if (input != null) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        in.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Utils.copy(process.getInputStream(), out);
        try {
            int exitValue = process.waitFor();
            if (exitValue != 0) {
                throw new RuntimeException(String.format("espeak-ng failed with the exit value %d: %s", exitValue, out));
            }
        } catch (InterruptedException e) {
            log.error("An InterruptedException occurred", e);
            throw new RuntimeException(e);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
