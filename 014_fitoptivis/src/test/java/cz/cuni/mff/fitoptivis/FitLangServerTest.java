/*
 * Starts Xtext's language server on its own thread and drives it as an LSP client over two pairs
 * of piped streams, one carrying requests to the server and one carrying responses back. The test
 * first completes the initialize handshake. It then opens an unfinished FitLang document and asks
 * for completions right after "requires". It expects the budget declared earlier in the same text
 * to be among the suggested labels. Each remote call waits at most 30 seconds.
 */
package cz.cuni.mff.fitoptivis;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.eclipse.lsp4j.ClientCapabilities;
import org.eclipse.lsp4j.CompletionItem;
import org.eclipse.lsp4j.CompletionParams;
import org.eclipse.lsp4j.DidOpenTextDocumentParams;
import org.eclipse.lsp4j.InitializeParams;
import org.eclipse.lsp4j.InitializeResult;
import org.eclipse.lsp4j.InitializedParams;
import org.eclipse.lsp4j.MessageActionItem;
import org.eclipse.lsp4j.MessageParams;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.PublishDiagnosticsParams;
import org.eclipse.lsp4j.ShowMessageRequestParams;
import org.eclipse.lsp4j.TextDocumentIdentifier;
import org.eclipse.lsp4j.TextDocumentItem;
import org.eclipse.lsp4j.jsonrpc.Launcher;
import org.eclipse.lsp4j.launch.LSPLauncher;
import org.eclipse.lsp4j.services.LanguageClient;
import org.eclipse.lsp4j.services.LanguageServer;
import org.eclipse.xtext.ide.server.LaunchArgs;
import org.eclipse.xtext.ide.server.ServerLauncher;
import org.eclipse.xtext.ide.server.ServerModule;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Xtext's language server, as ServerLauncher starts it, talked to over JSON-RPC streams. It finds
 * FitLang through META-INF/services and FitLangIdeSetup.
 */
public class FitLangServerTest {

	@Test
	void answersInitializeAndCompletion(@TempDir Path workspace) throws Exception {
		// Each pipe pair links one side's output to the other's input: toServer feeds serverIn and
		// toClient feeds clientIn.
		PipedInputStream serverIn = new PipedInputStream();
		PipedOutputStream toServer = new PipedOutputStream(serverIn);
		PipedInputStream clientIn = new PipedInputStream();
		PipedOutputStream toClient = new PipedOutputStream(clientIn);
		LaunchArgs args = new LaunchArgs();
		args.setIn(serverIn);
		args.setOut(toClient);
		args.setValidate(true);
		ServerLauncher serverLauncher = Guice.createInjector(new ServerModule()).getInstance(ServerLauncher.class);
		Thread server = new Thread(() -> serverLauncher.start(args));
		// A daemon thread, so a server still blocked on its input cannot keep the JVM running
		// after the test.
		server.setDaemon(true);
		server.start();

		// The client ignores every notification from the server, and it answers showMessageRequest
		// at once with no chosen action, so the server is never left waiting on it.
		Launcher<LanguageServer> client = LSPLauncher.createClientLauncher(new LanguageClient() {
			public void telemetryEvent(Object object) {
			}
			public void publishDiagnostics(PublishDiagnosticsParams diagnostics) {
			}
			public void showMessage(MessageParams messageParams) {
			}
			public CompletableFuture<MessageActionItem> showMessageRequest(ShowMessageRequestParams requestParams) {
				return CompletableFuture.completedFuture(null);
			}
			public void logMessage(MessageParams message) {
			}
		}, clientIn, toServer);
		// Listening has to start before any request is sent, or the responses arriving on clientIn
		// are never read.
		client.startListening();
		LanguageServer remote = client.getRemoteProxy();

		InitializeParams init = new InitializeParams();
		init.setCapabilities(new ClientCapabilities());
		init.setRootUri(workspace.toUri().toString());
		// initialize must be answered before other requests, and the result has to advertise
		// completion support.
		InitializeResult result = remote.initialize(init).get(30, TimeUnit.SECONDS);
		assertNotNull(result.getCapabilities().getCompletionProvider());
		// Completes the handshake the initialize request started.
		remote.initialized(new InitializedParams());

		String text = "budget cpu { quality cores; }\ncomponent C { requires ";
		Path file = workspace.resolve("c.fitlang");
		// The text is also written to a file inside the workspace root, and didOpen sends the same
		// text.
		Files.writeString(file, text);
		String uri = file.toUri().toString();
		remote.getTextDocumentService().didOpen(new DidOpenTextDocumentParams(new TextDocumentItem(uri, "fitlang", 1, text)));
		CompletionParams completion = new CompletionParams(new TextDocumentIdentifier(uri), new Position(1, 23));
		// The test takes the CompletionList side of the returned Either.
		List<String> labels = remote.getTextDocumentService().completion(completion).get(30, TimeUnit.SECONDS)
				.getRight().getItems().stream().map(CompletionItem::getLabel).collect(Collectors.toList());
		assertTrue(labels.contains("cpu"), labels.toString());
	}
}
