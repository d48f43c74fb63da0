package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel, který při svém zobrazení čeká na připojení ostatních hráčů. Pokud hráč klikne na tlačítko OK,
 * tak i tak počká na přihlášení všech hráčů, pak se hra spustí sama.
 *
 */
public class WaitingPanel extends JPanel implements Runnable{
	private JLabel[] player = new JLabel[4];
	private Window window;
	private JButton ok;
	/**
	 * Konstruktor panelu
	 * @param window - rodičovské okno
	 */
	public WaitingPanel(Window window){
		this.window = window;
		setBackground(Constants.color_background);
		setPreferredSize(new Dimension(Constants.PWIDTH,Constants.PHEIGHT));
		setLayout(new GridLayout(0,1));
		{
			JLabel title = new JLabel("<html>ČEKÁ SE NA PŘIPOJENÍ JINÝCH HRÁČŮ</html>");
			title.setHorizontalAlignment(SwingConstants.CENTER);
			title.setFont(new Font("Serif", Font.ITALIC, 25));
			add(title);
		}
		{
			JPanel pane = new JPanel();
			pane.setLayout(new GridLayout(1,0));
			pane.setBackground(Constants.color_background);
			add(pane);
			
			JPanel players = new JPanel();
			players.setBackground(Constants.color_background);
			players.setLayout(new GridLayout(0,1));
			pane.add(players);
			
			JPanel button = new JPanel();
			button.setBackground(Constants.color_background);
			button.setLayout(new GridBagLayout());
			pane.add(button);
				
			JLabel connected;
			connected = new JLabel("Připojeno");
			connected.setHorizontalAlignment(SwingConstants.CENTER);
			connected.setFont(Constants.font);
			players.add(connected);
			
			for(int i = 0; i < 4; i++){
				player[i] = new JLabel(Integer.toString(i+1));
				player[i].setFont(Constants.font);
				players.add(player[i]);
				
			}
			ok = new JButton("OK");
			ok.setPreferredSize(new Dimension(80,30));
			button.add(ok);
			ok.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					startGame();
				}
			});
		}
	
	}
	
	private volatile boolean nextWindow = false;
	private Thread waiting; 
	/**
	 * Metoda spouštějící panel či přecházející na hrací panel
	 */
	public void startGame(){
		boolean next = nextWindow; // read once: run() can set it in between
		// A game needs at least 2 connected players.
		if(Integer.parseInt(window.getNumOfConnected()) >= 2){
			// The first press with 2–3 players asks the server to start and hides the unused
			// slots. The panel switch follows later from run().
			if((Integer.parseInt(window.getNumOfConnected()) != 4) && !next){
				window.writeToStream("GAME");
				for(int i = 0; i < 4; i++){
					// Hides every slot at or above the count. For example, with 3 players slot 3
					// is hidden.
					if(Integer.parseInt(window.getNumOfConnected()) <= i){
						((GamePanel)window.getPanel(Constants.Panel.GAME)).setVisibilityOfPlayer(i);
					}
				}
			}
			else if(Integer.parseInt(window.getNumOfConnected()) != 4){
				for(int i = 0; i < 4; i++){
					if(Integer.parseInt(window.getNumOfConnected()) <= i){
						((GamePanel)window.getPanel(Constants.Panel.GAME)).setVisibilityOfPlayer(i);
					}
				}
			}
			if(next){ // buď se přepne okno, nebo se čeká znovu na server
				window.setSCPViewport(window.getPanel(Constants.Panel.GAME));
				PrepareNextWindow();
				((GamePanel)window.getPanel(Constants.Panel.GAME)).Start();
			}				
		}
		else{
			window.showDialog("Na hru jsou potřeba alespoň 2 hráči", "Warning", JOptionPane.WARNING_MESSAGE);
		}
	}
	/**
	 * metoda nastavující pořadí hráčů tak, aby odpovídalo pořadí na levé straně herního panelu (hráč nejvíce nahoře začíná a také je na tahu).
	 */
	private void PrepareNextWindow(){
		int index = 0;
		int numOfConnected = Integer.parseInt(window.getNumOfConnected());
		for(int i = 0; i < numOfConnected; i++){
			if(window.getConnected()[i].getName().equals(window.getMyName())){
				index = i;
				break;
			}
		}
		int N = 0;
		// Rotates the order so this client is at position 0. For example, with 3 players and this
		// client at index 1, the order is 1, 2, 0.
		for(int i = index; i < index+numOfConnected; i++){
			((GamePanel)window.getPanel(Constants.Panel.GAME)).setNickName(N, window.getConnected()[i%numOfConnected].getName());
			((GamePanel)window.getPanel(Constants.Panel.GAME)).setName(N, window.getConnected()[N].getName());
			N++;
		}
		((GamePanel)window.getPanel(Constants.Panel.GAME)).acceptNewStones(5, (int[])window.readFromStream());
	}
	
	/**************** gettery a settery ****************/
	public JLabel getPlayer(int index){
		return player[index];
	}
	/**
	 * metoda, která spustí vlákno čekající na připojující se hráče
	 */
	public void waitingForConnection(){
		// Each call starts a new thread reading the same stream.
		waiting = new Thread(this);
		waiting.start();
	}
	
	@Override
	public void run() {
		int numOfConnected = Integer.parseInt(window.getNumOfConnected());
		// The OK button stays only for a client that started waiting alone.
		if(numOfConnected > 1){
			ok.setVisible(false);
		}
		// Reads nicknames on this thread until the "GAME" marker arrives. Each name fills the next
		// label and connected slot and raises the count.
		String nickname = (String)window.readFromStream();
		while(!nickname.equals("GAME")){
			player[numOfConnected].setText("Uživatel " + nickname + " se připojil");
			window.getConnected()[numOfConnected].setName(nickname);
			numOfConnected++;
			window.setNumOfConnected(Integer.toString(numOfConnected));
			nickname = (String)window.readFromStream();
		}
		// nextWindow is set before startGame, so that call switches to the game panel and does not
		// send "GAME" again.
		window.writeToStream("GAME");
		nextWindow = true;
		startGame();
	}
	
}
