/*
 * Tests Ftp.getFtpSended against an SSH server started on a free localhost port before each test
 * and stopped after it. The server accepts only ana/clave and roots its SFTP view at raiz in the
 * temp directory, so remote dir entrada is raiz/entrada. Each test points user.home at a temp home
 * and decides whether a known_hosts line for the server exists there.
 */
package co.edu.dalremex.connections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import co.edu.dalremex.utilities.LogTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.List;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Pruebas del envio por sftp contra un servidor SFTP (Apache MINA SSHD) que la prueba levanta en localhost.
 */
class FtpTest {
	@TempDir
	Path dir;
	private SshServer sshd;
	private String home;
	private String llave;

	@BeforeEach
	void iniciarServidor() throws Exception {
		// The remote directory must exist beforehand, since the server's virtual file system is
		// rooted at raiz.
		Files.createDirectories(dir.resolve("raiz/entrada"));
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost("localhost");
		// Port 0 lets the OS pick a free port, which is read back with getPort after start.
		sshd.setPort(0);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		sshd.setPasswordAuthenticator((user, pwd, session) -> "ana".equals(user) && "clave".equals(pwd));
		sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(dir.resolve("raiz")));
		sshd.start();
		KeyPair kp = sshd.getKeyPairProvider().loadKeys(null).iterator().next();
		// known_hosts line in the OpenSSH form for a non-default port: [localhost]:port, then the
		// key type and the base64 public key.
		llave = "[localhost]:" + sshd.getPort() + " " + PublicKeyEntry.toString(kp.getPublic());
		home = System.getProperty("user.home");
		System.setProperty("user.home", dir.resolve("home").toString());
		Files.createDirectories(dir.resolve("home/.ssh"));
		Files.writeString(dir.resolve("archivo.txt"), "contenido del reporte");
	}

	@AfterEach
	void detenerServidor() throws Exception {
		// Restores the real home, so later tests in the JVM do not resolve it into the deleted
		// temp directory.
		System.setProperty("user.home", home);
		sshd.stop();
	}

	@Test
	void enviaElArchivoAlDirectorioRemoto() throws Exception {
		Files.writeString(dir.resolve("home/.ssh/known_hosts"), llave + "\n");
		Files.writeString(dir.resolve("segundo.txt"), "segundo reporte");
		Ftp ftp = new Ftp();

		// Two sends through one Ftp instance check that a second transfer still works after the
		// first.
		assertTrue(ftp.getFtpSended("FtpTest", dir.resolve("archivo.txt").toString(), "localhost", sshd.getPort(), "ana", "clave", "entrada"));
		assertTrue(ftp.getFtpSended("FtpTest", dir.resolve("segundo.txt").toString(), "localhost", sshd.getPort(), "ana", "clave", "entrada"));

		assertEquals("contenido del reporte", Files.readString(dir.resolve("raiz/entrada/archivo.txt")));
		assertEquals("segundo reporte", Files.readString(dir.resolve("raiz/entrada/segundo.txt")));
	}

	@Test
	void sinLaLlaveDelHostNoEnviaYRegistraElError() throws Exception {
		// The day's log is appended to, so it is deleted first; the contains check then sees only
		// this run.
		Files.deleteIfExists(LogTest.archivo("FtpErrorTest"));

		assertFalse(new Ftp().getFtpSended("FtpErrorTest", dir.resolve("archivo.txt").toString(), "localhost", sshd.getPort(), "ana", "clave", "entrada"));

		assertFalse(Files.exists(dir.resolve("raiz/entrada/archivo.txt")));
		assertTrue(Files.readString(LogTest.archivo("FtpErrorTest")).contains("<Ftp:getFtpSended> (Errors) "));
	}
}
