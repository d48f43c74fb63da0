/*
 * Lays out a results folder holding one "stripped" subfolder plus a requested number of randomly
 * named version subfolders, then writes ASM class nodes into them, either as loose .class files or
 * inside a copy of an existing jar. The constructor builds the whole structure up front and
 * requires the results folder to be empty or absent. Later calls address a folder by integer
 * index: STRIPPED_VERSION selects the stripped folder and 0..totalVersions-1 select the others.
 * ClassFileManager.saveClassToStream produces all class bytes, and cleanup removes the results
 * folder with everything under it.
 */
package cz.cuni.mff.d3s.multiver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.tree.ClassNode;

/**
 * Class responsible for creating versioned subdirectory structure in results
 * folder
 */
class VersionManager {

    /**
     * Replaced during construction by the path that Files.createDirectories returns.
     */
    Path versionsRoot;

    Path strippedVersion;
    /**
     * Folders for indices 0..totalVersions-1, each named by a random UUID so that names do not
     * collide.
     */
    Path[] versions;
    int totalVersions;

    /**
     * Sentinel index that getVersionRoot maps to strippedVersion instead of the array.
     */
    public static final int STRIPPED_VERSION = -1;


    public VersionManager(Path resultsFolder, int totalVersions) throws IOException {
        this.versionsRoot = resultsFolder;

        this.totalVersions = totalVersions;
        versions = new Path[totalVersions];

        // Any failure, including a non-empty results folder, surfaces as one IOException with the
        // cause attached; folders created before the failure stay on disk.
        try {
            createRootFolder();
            strippedVersion = createVersionFolder("stripped");
            for (int i = 0; i < versions.length; i++) {
                versions[i] = createVersionFolder(UUID.randomUUID().toString());
            }
        }
        catch (Exception e) {
            throw new IOException("Failed to create versioning structure.", e);
        }
    }


    public void cleanup() throws IOException {
        try {
            deleteRootFolder();
        }
        catch (IOException e) {
            throw new IOException("Cleanup of VersionManager failed. Couldn't remove all versions.", e);
        }
    }


    private void createRootFolder() throws IOException {
        versionsRoot = Files.createDirectories(versionsRoot);
        // Checked after creation, so an existing folder with any entry is rejected and versions
        // never mix with older output.
        try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(versionsRoot)) {
            if (directoryStream.iterator().hasNext()) {
                throw new IOException("Result directory must be empty.");
            }
        }
    }


    private Path createVersionFolder(String version) throws IOException {
        Path newDir = versionsRoot.resolve(version);
        Files.createDirectory(newDir);
        return newDir;
    }


    private Path getVersionRoot(int index) {
        // Any index other than -1 that lies outside 0..totalVersions-1 throws
        // ArrayIndexOutOfBoundsException.
        return (index == STRIPPED_VERSION) ? strippedVersion : versions[index];
    }


    public void saveClassFileToVersion(ClassNode klass, int version) throws IOException {
        Path versionRoot = getVersionRoot(version);
        // Class names use slashes, so "a/b/C" becomes versionRoot/a/b/C.class, and the next line
        // creates the a/b package folders.
        Path classFilePath = versionRoot.resolve(Paths.get(klass.name + ".class"));
        Files.createDirectories(classFilePath.getParent());

        try (FileOutputStream outputStream = new FileOutputStream(classFilePath.toFile())) {
            ClassFileManager.saveClassToStream(klass, outputStream);
        }
    }


    public void saveClassFileToAllVersions(ClassNode klass) throws IOException {
        // Starts at -1 to include the stripped folder; with totalVersions 3 it writes indices -1,
        // 0, 1 and 2, four copies.
        for (int i = STRIPPED_VERSION; i < totalVersions; i++) {
            saveClassFileToVersion(klass, i);
        }
    }


    public void saveClassToJar(ClassNode klass, Path jarPath, int version) throws IOException {
        List<ClassNode> classes = new ArrayList<ClassNode>();
        classes.add(klass);
        saveClassesToJar(classes, jarPath, version);
    }


    public void saveClassesToJar(List<ClassNode> classes, Path jarPath, int version) throws IOException {
        Path versionRoot = getVersionRoot(version);

        try (ZipFile zipFile = new ZipFile(jarPath.toFile())) {
            // The output jar keeps the input jar's file name and goes into the chosen version
            // folder; the input jar is only read.
            try (FileOutputStream fileOutputStream = new FileOutputStream(versionRoot.resolve(
                    jarPath.getFileName()).toFile())) {
                try (ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
                    for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
                        ZipEntry zipEntry = entries.nextElement();

                        // Classes given for replacement are written anew, all other entries are copied as they are
                        ZipEntry replaceEntry = new ZipEntry(zipEntry.getName());
                        // The fresh entry carries only the name, so the stream records size and
                        // checksum for whatever bytes follow, rewritten or copied.
                        zipOutputStream.putNextEntry(replaceEntry);

                        Optional<ClassNode> klass = classes.stream().filter((cls) -> {
                            // Matches when the entry name equals the internal class name plus
                            // ".class", e.g. "a/b/C.class"; only the first matching node is used.
                            return zipEntry.getName().equals(cls.name + ".class");
                        }).findFirst();

                        if (klass.isPresent()) {
                            ClassFileManager.saveClassToStream(klass.get(), zipOutputStream);
                        }
                        else {
                            try (InputStream is = zipFile.getInputStream(zipEntry)) {
                                byte[] buffer = new byte[4096];
                                int n;
                                // Copies in 4096-byte chunks until read returns -1 at the end of
                                // the entry.
                                while ((n = is.read(buffer)) > 0) {
                                    zipOutputStream.write(buffer, 0, n);
                                }
                            }
                        }
                        zipOutputStream.closeEntry();
                    }
                }
            }
        }
    }


    private void deleteRootFolder() throws IOException {
        FileVisitor<Path> fileVisitor = new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }


            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
                Files.delete(file);
                return FileVisitResult.CONTINUE;
            }


            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                // A directory whose listing failed stops the walk instead of being deleted.
                if (exc != null)
                    throw exc;
                Files.delete(dir);
                return FileVisitResult.CONTINUE;
            }
        };
        // Deletes files as they are visited and each directory after its contents, ending with
        // versionsRoot itself.
        Files.walkFileTree(versionsRoot, fileVisitor);
    }
}
