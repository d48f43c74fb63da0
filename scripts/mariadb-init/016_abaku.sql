-- 016_abaku: the game's database, the tests' database and the user the server logs in as.
CREATE DATABASE IF NOT EXISTS abaku;
CREATE DATABASE IF NOT EXISTS abaku_test;
CREATE USER IF NOT EXISTS 'abaku'@'localhost' IDENTIFIED BY 'abaku';
GRANT ALL PRIVILEGES ON abaku.* TO 'abaku'@'localhost';
GRANT ALL PRIVILEGES ON abaku_test.* TO 'abaku'@'localhost';
