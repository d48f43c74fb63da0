/*
 * Stand-in for the .3ds scene reader (package mri) that 017_optimalizaceskladu uses to draw its
 * forklift and box models. It reads the meshes of a .3ds file (vertices, triangles, texture
 * coordinates) and draws them as triangles with the given GL; materials are not read.
 */
package mri;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class V3dsScene {

    private static final int MAIN = 0x4D4D;
    private static final int EDITOR = 0x3D3D;
    private static final int OBJECT = 0x4000;
    private static final int TRIMESH = 0x4100;
    private static final int VERTICES = 0x4110;
    private static final int FACES = 0x4120;
    private static final int TEXCOORDS = 0x4140;

    /** One mesh of the scene. */
    private static class Mesh {
        float[] vertices = new float[0];
        float[] texCoords;
        int[] faces = new int[0];
    }

    private final ArrayList<Mesh> meshes = new ArrayList<Mesh>();

    /**
     * Reads the scene from a .3ds file; a file that cannot be read leaves the scene empty.
     */
    public V3dsScene(GL gl, String file) {
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] bytes;
            try {
                bytes = in.readAllBytes();
            } finally {
                in.close();
            }
            ByteBuffer buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            readChunks(buf, buf.limit(), null);
        } catch (IOException ex) {
            System.out.println("Chyba pri nacitani 3DS modelu " + file + ": " + ex.getMessage());
        }
    }

    private void readChunks(ByteBuffer buf, int end, Mesh mesh) {
        while (buf.position() + 6 <= end) {
            int start = buf.position();
            int id = buf.getShort() & 0xFFFF;
            int length = buf.getInt();
            int chunkEnd = start + length;
            if (length < 6 || chunkEnd > end) {
                return;
            }
            switch (id) {
                case MAIN:
                case EDITOR:
                    readChunks(buf, chunkEnd, null);
                    break;
                case OBJECT:
                    while (buf.get() != 0) {
                        // object name
                    }
                    readChunks(buf, chunkEnd, null);
                    break;
                case TRIMESH:
                    Mesh m = new Mesh();
                    meshes.add(m);
                    readChunks(buf, chunkEnd, m);
                    break;
                case VERTICES:
                    if (mesh != null) {
                        mesh.vertices = new float[3 * (buf.getShort() & 0xFFFF)];
                        for (int i = 0; i < mesh.vertices.length; i++) {
                            mesh.vertices[i] = buf.getFloat();
                        }
                    }
                    break;
                case TEXCOORDS:
                    if (mesh != null) {
                        mesh.texCoords = new float[2 * (buf.getShort() & 0xFFFF)];
                        for (int i = 0; i < mesh.texCoords.length; i++) {
                            mesh.texCoords[i] = buf.getFloat();
                        }
                    }
                    break;
                case FACES:
                    if (mesh != null) {
                        int n = buf.getShort() & 0xFFFF;
                        mesh.faces = new int[3 * n];
                        for (int i = 0; i < n; i++) {
                            for (int k = 0; k < 3; k++) {
                                mesh.faces[3 * i + k] = buf.getShort() & 0xFFFF;
                            }
                            buf.getShort(); // face flags
                        }
                    }
                    break;
                default:
                    break;
            }
            buf.position(chunkEnd);
        }
    }

    /**
     * Draws the meshes as triangles, each with its face normal, in the current matrix.
     */
    public void draw(GL gl) {
        GL2 gl2 = gl.getGL2();
        gl2.glBegin(GL.GL_TRIANGLES);
        for (Mesh m : meshes) {
            float[] v = m.vertices;
            for (int i = 0; i + 2 < m.faces.length; i += 3) {
                int a = 3 * m.faces[i], b = 3 * m.faces[i + 1], c = 3 * m.faces[i + 2];
                float ux = v[b] - v[a], uy = v[b + 1] - v[a + 1], uz = v[b + 2] - v[a + 2];
                float wx = v[c] - v[a], wy = v[c + 1] - v[a + 1], wz = v[c + 2] - v[a + 2];
                gl2.glNormal3f(uy * wz - uz * wy, uz * wx - ux * wz, ux * wy - uy * wx);
                for (int k = 0; k < 3; k++) {
                    int index = m.faces[i + k];
                    if (m.texCoords != null && 2 * index + 1 < m.texCoords.length) {
                        gl2.glTexCoord2f(m.texCoords[2 * index], m.texCoords[2 * index + 1]);
                    }
                    gl2.glVertex3f(v[3 * index], v[3 * index + 1], v[3 * index + 2]);
                }
            }
        }
        gl2.glEnd();
    }
}
