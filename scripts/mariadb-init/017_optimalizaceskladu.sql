-- 017_optimalizaceskladu connects as root over TCP (localhost:3306) and asks for the password in a
-- dialog: it is "sklad". Login over the unix socket stays as it was.
ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('sklad');
